/*
 * Lists a recipe's instructions as numbered steps. ListAdapter keeps the items and diffs them with
 * InstructionComparator. Each bind writes a step number taken from the row position, and the
 * instruction text, into views found in the row.
 */
package app.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornetor.eggdietplan.R;

import model.RecipeInstruction;
import kotlin.jvm.internal.Intrinsics;

public final class InstructionsAdapter extends androidx.recyclerview.widget.ListAdapter<RecipeInstruction, RecyclerView.ViewHolder> {
	public Context context;

	public final class InstructionViewHolder extends RecyclerView.ViewHolder {
		/**
		 * The step label comes from position, not from the item: position 0 shows "Step 1" and
		 * position 4 shows "Step 5", so numbering follows list order.
		 */
		final void bind(final RecipeInstruction instructionsTable, int position) {
			Intrinsics.checkNotNullParameter(instructionsTable, "instructionsTable");
			((TextView) this.itemView.findViewById(R.id.stepCount)).setText("Step " + (position + 1));
			((TextView) this.itemView.findViewById(R.id.instructionsText)).setText(instructionsTable.instructions);
		}

		/**
		 * No views are cached here; bind looks them up every time.
		 */
		public InstructionViewHolder(View view) {
			super(view);
		}
	}

	static final class InstructionComparator extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
		@Override
		public boolean areContentsTheSame(Object oldItem, Object newItem) {
			RecipeInstruction oldItem2 = (RecipeInstruction) oldItem;
			RecipeInstruction newItem2 = (RecipeInstruction) newItem;
			// Content equality uses the recipe name and the instruction text; id is used only for
			// identity below.
			return Intrinsics.areEqual(oldItem2.recipeName, newItem2.recipeName) && Intrinsics.areEqual(oldItem2.instructions, newItem2.instructions);
		}

		@Override
		public boolean areItemsTheSame(Object oldItem, Object newItem) {
			RecipeInstruction oldItem2 = (RecipeInstruction) oldItem;
			RecipeInstruction newItem2 = (RecipeInstruction) newItem;
			return oldItem2.id == newItem2.id;
		}
	}


	public InstructionsAdapter(Context context) {
		super(new InstructionsAdapter.InstructionComparator());
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// Inflated from the adapter's context into parent without attaching.
		View view = LayoutInflater.from(context).inflate(R.layout.recipe_instructions_custom_layout, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "from(context)\n          \u2026om_layout, parent, false)");
		return new InstructionsAdapter.InstructionViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		((InstructionsAdapter.InstructionViewHolder) holder).bind(getItem(position), position);
	}
}
