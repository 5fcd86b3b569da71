/*
 * Shows reminders, each a Recipe with a stored date, as cards grouped under date headers, one row
 * per list item with no separate header rows. onBindViewHolder compares each reminder's day key
 * from day() with that of the previous item to decide whether its date header is visible. It then
 * fills in the title, time, weekday, name, calories, reminder switch, image and favorite icon. A
 * tap reaches ReminderClickListener through ActionClickListener and a long press through
 * ReminderLongClickListener. Grouping holds only if reminders is already ordered by date, because
 * only neighbouring items are compared.
 */
package app.diet.adapter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornetor.eggdietplan.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import model.Recipe;
import util.DateUtils;
import util.ImageLoader;

public final class ReminderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty; getItemCount and binding read it directly, so whoever replaces or changes it
     * must also notify the adapter.
     */
    public List<Recipe> reminders;
    public ReminderClickListener clickListener;

    public ReminderAdapter(ReminderClickListener _clickListener) {
        clickListener = _clickListener;
        reminders = new ArrayList<>();
    }

    public static final class ReminderViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultType = 0;

        public ReminderViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same reminder layout, so viewType is ignored and onBindViewHolder can
        // cast without checking.
        return new ReminderViewHolder(
                ViewInflater.inflate(parent, R.layout.reminder_custom_layout_modified, parent, false, "from(parent.context).inf…rent, false\n            )"
                )
        );

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReminderViewHolder myHolder = (ReminderViewHolder) holder;
        // Position 0 always gets a header and later rows compare with position - 1; both
        // visibility states are set because a recycled row may still carry the other one.
        Recipe recipeTable = reminders.get(position);

        // the date header is shown only on the first reminder of each day
        if (position > 0 && day(recipeTable).equals(day(reminders.get(position - 1)))) {
            ((TextView) (myHolder.itemView.findViewById(R.id.reminderDate))).setVisibility(View.GONE);
        } else {
            ((TextView) (myHolder.itemView.findViewById(R.id.reminderDate))).setVisibility(View.VISIBLE);
        }

        ((MaterialCardView) (myHolder.itemView.findViewById(R.id.mainCard))).setOnClickListener(
                new ActionClickListener(clickListener, recipeTable));
        ((MaterialCardView) (myHolder.itemView.findViewById(R.id.mainCard))).setOnLongClickListener(
                new ReminderLongClickListener(clickListener, recipeTable));
        ((TextView) (myHolder.itemView.findViewById(R.id.reminderTitle))).setText(recipeTable.title);
        Calendar calendar = Calendar.getInstance();
        String date = recipeTable.date;
        // A stored date of "0" is shown as the current moment, formatted by DateUtils so that
        // parseDate can read it back; day() applies the same rule, so the grouping matches what is
        // displayed.
        if ("0".equals(date)) {
            date = DateUtils.formatDate(calendar);
        }

        Calendar reminderDate = DateUtils.parseDate(date);

        // The header text is put together from three pieces, day then month then year, with a
        // space after the day and after the month.
        SpannableStringBuilder spannable = new SpannableStringBuilder();

        String day = DateUtils.dateFormat.format(reminderDate.getTime()) + " ";

        SpannableString daySpan = new SpannableString(day);
        // Only the day piece is enlarged, to 1.3 times the text size; the month piece carries no
        // span.
        daySpan.setSpan(new RelativeSizeSpan(1.3f), 0, daySpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String monthString = DateUtils.monthFormat.format(reminderDate.getTime()) + " ";
        SpannableString monthSpan = new SpannableString(monthString);
        SpannableString yearSpan = new SpannableString(DateUtils.yearFormat.format(reminderDate.getTime()));
        yearSpan.setSpan(new RelativeSizeSpan(1f), 0, daySpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Appending keeps each piece's own spans, so only the day portion ends up drawn larger in
        // the combined header.
        spannable.append(daySpan);
        spannable.append(monthSpan);
        spannable.append(yearSpan);
        ((TextView) (myHolder.itemView.findViewById(R.id.reminderDate))).setText(spannable);
        ((TextView) (myHolder.itemView.findViewById(R.id.reminderTime))).setText(
                DateUtils.formatTime(reminderDate, myHolder.itemView.getContext()));
        ((TextView) (myHolder.itemView.findViewById(R.id.reminderWeekOfDay))).setText(
                DateUtils.weekDayFormat.format(reminderDate.getTime()));
        ((TextView) (myHolder.itemView.findViewById(R.id.deleteBtn))).setText(recipeTable.name);
        ((TextView) (myHolder.itemView.findViewById(R.id.recipeCalorie))).setText(recipeTable.calories + " Kcal");
        ((SwitchMaterial) (myHolder.itemView.findViewById(R.id.remindMe))).setChecked(recipeTable.remindMe);
        // The image and favorite icon are set again on every bind, for the same recycling reason
        // as the header.
        ImageLoader.loadImage(
                myHolder.itemView.getContext(),
                recipeTable.image,
                ((ImageView) (myHolder.itemView.findViewById(R.id.recipeImage)))
        );
        // favorite 0 gives the plain heart and any other value gives the red one.
        if (recipeTable.favorite == 0) {
            ((ImageView) (myHolder.itemView.findViewById(R.id.recipeFav))).setImageResource(R.drawable.ic_favorite);
        } else {
            ((ImageView) (myHolder.itemView.findViewById(R.id.recipeFav))).setImageResource(R.drawable.ic_favorite_red);
        }
    }

    /** The day a reminder stands under: a stored "0" is shown as now, as the bind does. */
    private static String day(Recipe recipe) {
        // The first eight characters of the date string serve as the day key, so two reminders
        // share a header only when those prefixes match; a date shorter than eight characters
        // makes substring throw.
        return ("0".equals(recipe.date) ? DateUtils.formatDate(Calendar.getInstance()) : recipe.date).substring(0, 8);
    }

    /**
     * onItemClick comes from a tap through ActionClickListener, and onItemLongClick comes from a
     * long press through ReminderLongClickListener.
     */
    public interface ReminderClickListener {
        void onItemClick(Recipe recipe);

        void onItemLongClick(Recipe recipe);
    }

}
