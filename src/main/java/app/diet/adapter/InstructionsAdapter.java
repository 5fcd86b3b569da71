package app.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornetor.eggdietplan.R;

import data.RecipeInstruction;
import p2.c_2;

/**
 * List adapter of recipe steps, numbered by position.
 */
public final class InstructionsAdapter extends androidx.recyclerview.widget.w_2<RecipeInstruction, RecyclerView.b0_2> {
	public Context context;

	public final class InstructionViewHolder extends RecyclerView.b0_2 {
		/**
		 * The step number comes from the adapter position, so it renumbers if steps are inserted
		 * or removed.
		 */
		final void bind(final RecipeInstruction instructionsTable, int position) {
			c_2.e(instructionsTable, "instructionsTable");
			((TextView) this.a.findViewById(R.id.stepCount)).setText(c_2.h("Step ", ((Integer.valueOf(position + 1)))));
			((TextView) this.a.findViewById(R.id.instructionsText)).setText(instructionsTable.instruction);
		}

		public InstructionViewHolder(View view) {
			super(view);
		}
	}

	/**
	 * Steps match by id; content equality uses recipe name and instruction text only.
	 */
	static final class InstructionComparator extends androidx.recyclerview.widget.r_2.d_2 {
		@Override
		public boolean a(Object oldItem, Object newItem) {
			RecipeInstruction oldItem2 = (RecipeInstruction) oldItem;
			RecipeInstruction newItem2 = (RecipeInstruction) newItem;
			return c_2.a(oldItem2.recipeName, newItem2.recipeName) && c_2.a(oldItem2.instruction, newItem2.instruction);
		}

		@Override
		public boolean b(Object oldItem, Object newItem) {
			RecipeInstruction oldItem2 = (RecipeInstruction) oldItem;
			RecipeInstruction newItem2 = (RecipeInstruction) newItem;
			return oldItem2.id == newItem2.id;
		}
	}


	public InstructionsAdapter(Context context) {
		super(new InstructionsAdapter.InstructionComparator());
		c_2.e(context, "context");
		this.context = context;
	}

	@Override
	public RecyclerView.b0_2 e(ViewGroup parent, int viewType) {
		c_2.e(parent, "parent");
		View view = LayoutInflater.from(context).inflate(R.layout.recipe_instructions_custom_layout, parent, false);
		c_2.d(view, "from(context)\n          \u2026om_layout, parent, false)");
		return new InstructionsAdapter.InstructionViewHolder(view);
	}

	@Override
	public void d(RecyclerView.b0_2 holder, int position) {
		c_2.e(holder, "holder");
		((InstructionsAdapter.InstructionViewHolder) holder).bind((RecipeInstruction) this.c.f.get(position), position);
	}
}
