/*
 * Shows recipe tags as chips in a diffed list and reports taps on them. ListAdapter keeps the tag
 * strings, and TagsComparator treats equal strings as the same row. Each bind writes the tag
 * upper-cased with a "# " prefix and installs a ViewAllClickListener holding the listener and the
 * original tag.
 */
package app.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lornetor.eggdietplan.R;
import com.google.android.material.chip.Chip;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TagsAdapter extends androidx.recyclerview.widget.ListAdapter<String, RecyclerView.ViewHolder> {
	public Context context;
	/**
	 * Passed to each row's click listener on every bind.
	 */
	public TagsClickListener tagsClick;

	public interface TagsClickListener {
		void onClearAll();

		void onTagRemoved(String tagName);
	}

	public final class TagViewHolder extends RecyclerView.ViewHolder {

		public static final int TYPE_TAG = 0;
		public final Chip chip;

		final void bind(String tagName, TagsAdapter.TagsClickListener tagsClick) {
			Chip tagChip = this.chip;
			Locale locale = Locale.getDefault();
			// Uses the default locale, so "vegan" shows as "# VEGAN", while the click listener
			// still gets "vegan" unchanged.
			String upperName = tagName.toUpperCase(locale);
			Intrinsics.checkNotNullExpressionValue(upperName, "this as java.lang.String).toUpperCase(locale)");
			String label = upperName;
			tagChip.setText("# " + label);
			chip.setOnClickListener(new ViewAllClickListener(tagsClick, tagName));
		}

		public TagViewHolder(View view) {
			super(view);
			View tagView = view.findViewById(R.id.tag_text);
			Intrinsics.checkNotNullExpressionValue(tagView, "itemView.findViewById(R.id.tag_text)");
			this.chip = (Chip) tagView;
		}
	}

	static final class TagsComparator extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
		@Override
		public boolean areContentsTheSame(Object oldItem, Object newItem) {
			// Strings carry no id, so identity and content are both plain equality, and duplicate
			// tags look like the same item.
			return Intrinsics.areEqual(oldItem, newItem);
		}

		@Override
		public boolean areItemsTheSame(Object oldItem, Object newItem) {
			return Intrinsics.areEqual(oldItem, newItem);
		}
	}

	public TagsAdapter(Context context, TagsClickListener tagsClick) {
		super(new TagsAdapter.TagsComparator());
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(tagsClick, "tagsClick");
		this.context = context;
		this.tagsClick = tagsClick;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// Inflated with the stored context rather than the parent's.
		View view = LayoutInflater.from((android.content.Context) this.context).inflate(R.layout.recipe_tags_custom_layout, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "from(context)\n          \u2026om_layout, parent, false)");
		return new TagViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		String tagName = getItem(position);
		// A null tag in the list fails here, before bind.
		Intrinsics.checkNotNullExpressionValue(tagName, "getItem(position)");
		((TagsAdapter.TagViewHolder) holder).bind(tagName, this.tagsClick);
	}
}
