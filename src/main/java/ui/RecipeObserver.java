/*
 * Binds one recipe to the reminder editor. The first non-null recipe fills the text, the switch
 * and the shared Calendar, then attaches the picker, switch and text listeners; each of those
 * calls save(), which copies the form into the recipe, writes it through the repository and
 * republishes the formatted time and date through the view model.
 */
package ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lornetor.eggdietplan.fragments.CreateEditReminderFragment;

import java.util.Calendar;

import model.Recipe;
import util.DateUtils;

/**
 * Fills the reminder editor from its recipe once, then saves every change the user makes: the
 * time and date picked, the reminder text and the remind switch. A saved reminder puts the recipe
 * in my list.
 */
public final class RecipeObserver implements Observer<Recipe>, TextWatcher {
    public final CreateEditReminderFragment fragment;
    public final EditText content;
    public final LinearLayout timeRow;
    public final LinearLayout dateRow;
    public final TextView timeTv;
    public final TextView dateTv;
    public final SwitchMaterial remindMeSwitch;
    public final Calendar calendar;
    public Recipe recipe;

    public RecipeObserver(CreateEditReminderFragment fragment, EditText content, LinearLayout timeRow, LinearLayout dateRow, TextView timeTv, TextView dateTv, SwitchMaterial remindMeSwitch, Calendar calendar) {
        this.fragment = fragment;
        this.content = content;
        this.timeRow = timeRow;
        this.dateRow = dateRow;
        this.timeTv = timeTv;
        this.dateTv = dateTv;
        this.remindMeSwitch = remindMeSwitch;
        this.calendar = calendar;
    }

    @Override
    public void onChanged(Recipe recipe) {
        // first stays true through null emissions, so setup runs on the first non-null recipe: for
        // null, A, B it runs on A only.
        boolean first = this.recipe == null;
        this.recipe = recipe;
        // Later values come from this editor's own saves, so the fields already show them.
        if (recipe == null || !first) {
            return;
        }
        if (!"0".equals(recipe.date)) {
            // A stored "0" means no date yet, so the Calendar keeps whatever time it held when it
            // was passed in.
            calendar.setTime(DateUtils.parseDate(recipe.date).getTime());
        }
        // The fields are filled before any listener is attached; in the other order setText would
        // fire afterTextChanged and save, putting the recipe in my list just by opening the
        // editor.
        content.setText(recipe.title);
        remindMeSwitch.setChecked(recipe.remindMe);
        show();
        Context context = fragment.requireContext();
        timeRow.setOnClickListener(view -> new TimePickerDialog(context, (picker, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            save();
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(context)).show());
        dateRow.setOnClickListener(view -> new DatePickerDialog(context, (picker, year, month, day) -> {
            // The picker's month is 0-based like Calendar's, so it passes straight through; hour
            // and minute stay as they were.
            calendar.set(year, month, day);
            save();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
        remindMeSwitch.setOnCheckedChangeListener((button, checked) -> save());
        content.addTextChangedListener(this);
    }

    /**
     * Every listener that calls this is attached after recipe is set; each call writes on the
     * calling thread, once per keystroke while typing.
     */
    public void save() {
        recipe.title = content.getText().toString();
        recipe.remindMe = remindMeSwitch.isChecked();
        recipe.date = DateUtils.formatDate(calendar);
        // Any save, even a lone switch flip, marks the recipe as in my list.
        recipe.inMyList = 1;
        fragment.viewModel.repository.updateRecipe(recipe);
        show();
    }

    private void show() {
        // LiveData.setValue must run on the main thread, which the picker, switch and text
        // callbacks that reach here run on.
        fragment.viewModel.timeData.setValue(DateUtils.formatTime(calendar, fragment.requireContext()));
        fragment.viewModel.dateData.setValue(DateFormat.getMediumDateFormat(fragment.requireContext()).format(calendar.getTime()));
    }

    @Override
    public void afterTextChanged(Editable text) {
        save();
    }

    /**
     * Both empty methods only satisfy TextWatcher; saving waits for afterTextChanged so the new
     * text is already in place.
     */
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
