package app.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lornetor.eggdietplan.R;
import com.google.android.material.chip.Chip;

import java.util.Locale;

import p2.c_2;

/**
 * List adapter of tag names; the comparator decides which rows change when a new list is
 * submitted.
 */
public final class TagsAdapter extends androidx.recyclerview.widget.w_2<String, RecyclerView.b0_2> {
	public Context context;
	public TagsClickListener tagsClick;

	public interface TagsClickListener {
		void onClearAll();

		void onTagRemoved(String tagName);
	}

	public final class TagViewHolder extends RecyclerView.b0_2 {

		public static final int TYPE_TAG = 0;
		public final Chip chip;

		final void bind(String tagName, TagsAdapter.TagsClickListener tagsClick) {
			Chip tagChip = this.chip;
			Locale locale = Locale.getDefault();
			// Uses the default locale, so the label case can differ between device languages; the
			// raw tagName, not the label, goes to the click listener.
			String upperName = tagName.toUpperCase(locale);
			c_2.d(upperName, "this as java.lang.String).toUpperCase(locale)");
			String label = upperName;
			// Example: tag "vegan" shows as "# VEGAN".
			tagChip.setText("# " + label);
			chip.setOnClickListener(new ViewAllClickListener(tagsClick, tagName));
		}

		public TagViewHolder(View view) {
			super(view);
			View tagView = view.findViewById(R.id.tag_text);
			c_2.d(tagView, "itemView.findViewById(R.id.tag_text)");
			this.chip = (Chip) tagView;
		}
	}

	/**
	 * Tags have no id, so identity and content are both plain string equality; a renamed tag
	 * counts as remove plus insert.
	 */
	static final class TagsComparator extends androidx.recyclerview.widget.r_2.d_2 {
		@Override
		public boolean a(Object oldItem, Object newItem) {
			return c_2.a((String) oldItem, (String) newItem);
		}

		@Override
		public boolean b(Object oldItem, Object newItem) {
			return c_2.a((String) oldItem, (String) newItem);
		}
	}

	public TagsAdapter(Context context, TagsClickListener tagsClick) {
		super(new TagsAdapter.TagsComparator());
		c_2.e(context, "context");
		c_2.e(tagsClick, "tagsClick");
		this.context = context;
		this.tagsClick = tagsClick;
	}

	@Override
	public RecyclerView.b0_2 e(ViewGroup parent, int viewType) {
		c_2.e(parent, "parent");
		View view = LayoutInflater.from((android.content.Context) this.context).inflate(R.layout.recipe_tags_custom_layout, parent, false);
		c_2.d(view, "from(context)\n          \u2026om_layout, parent, false)");
		return new TagViewHolder(view);
	}

	@Override
	public void d(RecyclerView.b0_2 holder, int position) {
		c_2.e(holder, "holder");
		// Reads the item from the list currently held by the differ.
		String tagName = (String) this.c.f.get(position);
		c_2.d(tagName, "getItem(position)");
		((TagsAdapter.TagViewHolder) holder).bind(tagName, this.tagsClick);
	}
}
