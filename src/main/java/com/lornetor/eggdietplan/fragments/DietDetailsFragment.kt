/*
 * Builds and shows a fixed 28-day egg diet plan as a vertical scrolling list, and asks for
 * confirmation before leaving the screen. Each time the view is created, onCreateView empties
 * dietDays and passes each day's title and meal texts from the companion constants to
 * DietDataSource.addDay, together with that same list, in day order. It then hands the list to a
 * PlanAdapter on the RecyclerView. The same method registers a back-press callback tied to the
 * view's lifecycle that opens showExitDialog, where confirming finishes the whole activity. An
 * options menu adds an About entry reached through the navigation controller, and the Up button is
 * handed to the activity's back handling.
 */
package com.lornetor.eggdietplan.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornetor.eggdietplan.R
import com.lornetor.eggdietplan.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import app.diet.adapter.PlanAdapter
import data.DietDataSource
import model.DietDay

/**
 * Must be hosted by MainActivity, because onCreateView casts the activity to it. The layout, view,
 * menu and navigation ids it looks up must also exist.
 */
class DietDetailsFragment: Fragment() {

    /**
     * Integer-keyed map of views held by the fragment. It is emptied in onDestroyView so that no
     * entry outlives the view hierarchy it came from.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Backing list for the plan. It belongs to the fragment instance, not to the view, so it
     * survives the view being destroyed and recreated, such as when navigating away and back. That
     * is why onCreateView clears it before the addDay calls.
     */
    private var dietDays: MutableList<DietDay> = ArrayList()

    companion object {
        // Public constant with value 0. It is the only companion member not marked private, so it
        // is reachable from other classes.
        const val FIRST_INDEX = 0

        // Each of days 1 to 19 has four constants: a title and breakfast, lunch and dinner texts.
        // Inside a text, "\n\n" separates items with a blank line, so each "- " item starts its
        // own paragraph.
        private const val FIRST_DIET_TITLE = "Day 1"
        // Up to day 21, breakfast is the same half orange or grapefruit plus one or two boiled
        // eggs; only spacing and dash style differ between the copies.
        private const val FIRST_DIET_BREAKFAST =
            "- 1/2 Orange or Grapefruit\n\n- 1 or 2 Boiled Eggs"
        // Lunch on days 1, 4 and 6 is one fruit of choice. Days 1 and 4 put the fruit list in its
        // own paragraph after "\n\n", while day 6 keeps it inline in the same sentence.
        private const val FIRST_DIET_LUNCH =
            "Try to eat as mush of one fruit that you like, see fruits below.\n\n- Orange, Strawberry, Pears, Apples, Plums, Cantaloupe, Watermelon"
        private const val FIRST_DIET_DINNER =
            "– Grilled meat only completely fat free, Cut or Ground \n\n* mutton or lamb are not allowed"

        private const val SECOND_DIET_TITLE = "Day 2"
        private const val SECOND_DIET_BREAKFAST =
            "- 1/2 Orange or Grapefruit \n\n- 1 or 2 Boiled Eggs "
        private const val SECOND_DIET_LUNCH = "– Grilled or boiled chicken only. remove the skin ."
        private const val SECOND_DIET_DINNER =
            "– 2 boiled eggs, green salad , One slice of toast or pita and one orange or grape fruit"

        private const val THIRD_DIET_TITLE = "Day 3"
        private const val THIRD_DIET_BREAKFAST =
            "- 1/2 Orange or Grapefruit \n\n- 1 or 2 Boiled Eggs "
        private const val THIRD_DIET_LUNCH =
            "– One tablespoon of fat free cream cheese, A slice of toast with tomato."
        private const val THIRD_DIET_DINNER =
            "– Grilled meat (cut or ground), green salad(lettuce, tomato, green pepper, carrots, cucumber"

        private const val FOURTH_DIET_TITLE = "Day 4"
        private const val FOURTH_DIET_BREAKFAST =
            "- ½ Orange or Grapefruit\n\n-1-2 Boiled Eggs"
        private const val FOURTH_DIET_LUNCH =
            "– Have as much of one fruit that you like, choose one of the fruits below.\n\n- Orange, Strawberry, Pears, Apples, Plums, Cantaloupe, Watermelon"
        private const val FOURTH_DIET_DINNER =
            "– Grilled meat (cut or ground), green salad(lettuce, tomato, green pepper, carrots, cucumber)"

        private const val FIFTH_DIET_TITLE = "Day 5"
        private const val FIFTH_DIET_BREAKFAST =
            "- ½ Orange or Grapefruit\n\n- 1-2 Boiled Eggs"
        private const val FIFTH_DIET_LUNCH =
            "– 2 boiled eggs, broiled vegetables(zucchini, squash, spinach, carrots, green beans, or peas)"
        private const val FIFTH_DIET_DINNER =
            "– Grilled Fish, Shrimp or 1 can of tuna in water. (Choose 1 of the 3)"

        private const val SIX_DIET_TITLE = "Day 6"
        private const val SIX_DIET_BREAKFAST =
            "- ½ Orange or Grapefruit\n\n- 1-2 Boiled Eggs"
        private const val SIX_DIET_LUNCH =
            "– Have as much of one fruit that you like, choose one of the fruits below. Orange, Strawberry, Pears, Apples, Plums, Cantaloupe, Watermelon"
        private const val SIX_DIET_DINNER =
            "– Grilled meat (cut or ground), green salad(lettuce, tomato, green pepper, carrots, cucumber)"

        private const val SEVEN_DIET_TITLE = "Day 7"
        private const val SEVEN_DIET_BREAKFAST =
            "- ½ Orange or Grapefruit\n\n- 1-2 Boiled Eggs"
        private const val SEVEN_DIET_LUNCH =
            "– Grilled or boiled chicken. Boiled or steamed vegetables (zucchini, squash, spinach, carrots, green beans, or peas), and one orange or grape fruit."
        private const val SEVEN_DIET_DINNER =
            "– Boiled or steamed vegetables (zucchini, squash, spinach, carrots, green beans, or peas)"

        private const val EIGHT_DIET_TITLE = "Day 8"
        private const val EIGHT_DIET_BREAKFAST =
            "- ½ Orange or Grapefruit\n\n- 1-2 Boiled Eggs"
        private const val EIGHT_DIET_LUNCH =
            "– 2 boiled eggs and one orange or grapefruit."
        private const val EIGHT_DIET_DINNER =
            "– 2 boiled eggs and one orange or grapefruit"

        private const val NINE_DIET_TITLE = "Day 9"
        private const val NINE_DIET_BREAKFAST =
            "- ½ Orange or Grapefruit\n\n- 1-2 Boiled Eggs"
        private const val NINE_DIET_LUNCH =
            "– Grilled meat (cut or ground), green salad(lettuce, tomato, green pepper, carrots, cucumber)."
        private const val NINE_DIET_DINNER =
            "– 2 boiled eggs and one orange or grapefruit"

        private const val TEN_DIET_TITLE = "Day 10"
        private const val TEN_DIET_BREAKFAST =
            "- ½ Orange or Grapefruit\n\n- 1-2 Boiled Eggs"
        private const val TEN_DIET_LUNCH =
            "– Grilled meat (cut or ground) and cucumbers. (any quantity you want)"
        private const val TEN_DIET_DINNER =
            "– 2 boiled eggs and one orange or grapefruit"

        private const val ELEVEN_DIET_TITLE = "Day 11"
        private const val ELEVEN_DIET_BREAKFAST =
            "- ½ Orange or Grapefruit\n\n- 1-2 Boiled Eggs"
        private const val ELEVEN_DIET_LUNCH =
            "– 2 boiled eggs, one tablespoon of fat free cream cheese, and boiled or steamed vegetables."
        private const val ELEVEN_DIET_DINNER =
            "– 2 boiled eggs and boiled or steamed vegetables"

        private const val TWELVE_DIET_TITLE = "Day 12"
        private const val TWELVE_DIET_BREAKFAST =
            "- ½ Orange or Grapefruit\n\n- 1-2 Boiled Eggs"
        private const val TWELVE_DIET_LUNCH =
            "– Grilled or boiled fish or shrimp."
        private const val TWELVE_DIET_DINNER =
            "– 2 boiled eggs."

        private const val THIRTEEN_TITLE = "Day 13"
        private const val THIRTEEN_BREAKFAST =
            "- ½ Orange or Grapefruit\n\n- 1-2 Boiled Eggs"
        private const val THIRTEEN_LUNCH =
            "– Grilled meat, tomato, one orange or grapefruit ."
        private const val THIRTEEN_DINNER =
            "– Mixture of fresh fruit (orange, cantaloupe, plum, apples and watermelon)"

        private const val FOURTEEN_TITLE = "Day 14"
        private const val FOURTEEN_BREAKFAST =
            "- ½ Orange or Grapefruit\n\n-1-2 Boiled Eggs"
        private const val FOURTEEN_LUNCH =
            "– Grilled or boiled chicken (skin removed), tomato, and one orange or grapefruit."
        private const val FOURTEEN_DINNER =
            "– Grilled or boiled chicken (skin removed), tomato, and one orange or grapefruit."

        private const val FIFTEEN_DIET_TITLE = "Day 15"
        private const val FIFTEEN_DIET_BREAKFAST =
            "- ½ Orange or Grapefruit\n\n- 1-2 Boiled Eggs"
        private const val FIFTEEN_DIET_LUNCH =
            "– Any kind of fruits, any quantity and time (excluding grapes, mango, dates, bananas and figs)."
        private const val FIFTEEN_DIET_DINNER =
            "– Any kind of fruits, any quantity and time (excluding grapes, mango, dates, bananas and figs)."

        private const val SIXTEEN_DIET_TITLE = "Day 16"
        private const val SIXTEEN_DIET_BREAKFAST =
            "- ½ Orange or Grapefruit\n\n- 1-2 Boiled Eggs"
        private const val SIXTEEN_DIET_LUNCH =
            "– Any kind of boiled or steamed vegetables and any kind of green salad, any quantity and time."
        private const val SIXTEEN_DIET_DINNER =
            "– Any kind of boiled or steamed vegetables and any kind of green salad, any quantity and time."

        private const val SEVENTEEN_DIET_TITLE = "Day 17"
        private const val SEVENTEEN_DIET_BREAKFAST =
            "- ½ Orange or Grapefruit\n\n-1-2 Boiled Eggs"
        private const val SEVENTEEN_DIET_LUNCH =
            "– Any kind of  fruit and boiled or steamed vegetables with any kind of green salad, any quantity and time."
        private const val SEVENTEEN_DIET_DINNER =
            "– Any kind of  fruit and boiled or steamed vegetables with any kind of green salad, any quantity and time."

        private const val EIGHTEEN_DIET_TITLE = "Day 18"
        private const val EIGHTEEN_DIET_BREAKFAST =
            "- ½ Orange or Grapefruit\n\n- 1-2 Boiled Eggs"
        private const val EIGHTEEN_DIET_LUNCH =
            "– Grilled or boiled fish or shrimps any quantity, anytime with lettuce."
        private const val EIGHTEEN_DIET_DINNER =
            "– Grilled or boiled fish or shrimps any quantity, anytime with lettuce"

        private const val NINETEEN_DIET_TITLE = "Day 19"
        private const val NINETEEN_DIET_BREAKFAST =
            "- ½ Orange or Grapefruit\n\n- 1-2 Boiled Eggs"
        private const val NINETEEN_DIET_LUNCH =
            "– Any kind of  fruit and boiled or steamed vegetables with any kind of green salad, any quantity and time."
        private const val NINETEEN_DIET_DINNER =
            "– Any kind of  fruit and boiled or steamed vegetables with any kind of green salad, any quantity and time."

        // One entry covers both day 20 and day 21, so this single title carries both numbers and
        // the list has one item fewer than the days it spans.
        private const val TWENTY_TWENTY_ONE_DIET_TITLE = "Day 20 & 21"
        private const val TWENTY_TWENTY_ONE_DIET_BREAKFAST =
            "- ½ Orange or Grapefruit\n\n- 1-2 Boiled Eggs"
        private const val TWENTY_TWENTY_ONE_DIET_LUNCH =
            "– One kind of  fruit is permitted and you have to choose one of the following (apples, pears, plums, apricots & guava) for two consecutive days in any quantity and at any time."
        private const val TWENTY_TWENTY_ONE_DIET_DINNER =
            "– One kind of  fruit is permitted and you have to choose one of the following (apples, pears, plums, apricots & guava) for two consecutive days in any quantity and at any time"

        // From day 22 on, each day is a title plus one text that holds the whole day's allowance.
        // No lunch or dinner constants exist for these days, and onCreateView passes null for
        // those slots.
        private const val TWENTY_TWO_DIET_TITLE = "Day 22 (Last Week)"
        // Built by joining string literals with +, which Kotlin still accepts as a compile-time
        // const val. Layout: an opening paragraph, then "\n\n\n", then "* " items separated by
        // blank lines.
        private const val TWENTY_TWO_DIET_BREAKFAST =
            "During this week you can have only the specified quantities for each day but you can eat During this week you can have only the specified quantities for each day but you can eat it in any combination or at any time of the day as you wish. it in any combination or at any time of the day as you wish.\n\n\n" +
                    "* 4 pieces of grilled meat (no fat) or 4 pieces of boiled meat or ¼ of boiled or grilled chicken (no skin).\n\n" +
                    "* 3 tomatoes and 4 cucumbers\n\n" +
                    "* One can of tuna in water\n\n" +
                    "* One piece of toast or ¼ toasted  Arabic bread (pita)\n\n* One orange or grapefruit"

        // Same layout as day 22: opening paragraph, triple line break, then the day's "* " items
        // joined across several literals.
        private const val TWENTY_THREE_DIET_TITLE = "Day 23"
        private const val TWENTY_THREE_DIET_BREAKFAST =
            "During this week you can have only the specified quantities for each day but you can eat During this week you can have only the specified quantities for each day but you can eat it in any combination or at any time of the day of as you wish. it in any combination or at any time of the day of as you wish.\n\n\n" +
                    "* 2 pieces of grilled meat no more than 18 ounces or 200 grams.\n\n" +
                    "* 3 tomatoes and 4 cucumbers\n\n* One piece of toast or ¼ toasted  Arabic bread (pita)\n\n" +
                    "* One fruit (apple, pear, guava, or one slice of cantaloupe or watermelon)\n\n" +
                    "*One orange or grapefruit"

        // Day 28 below lists the same five items as this day: cream cheese, tuna, two tomatoes and
        // two cucumbers, toast or pita, and one orange or grapefruit.
        private const val TWENTY_FOUR_TITLE = "Day 24"
        private const val TWENTY_FOUR_BREAKFAST =
            "During this week you can have only the specified quantities for each day but you can eat During this week you can have only the specified quantities for each day but you can eat it in any combination or at any time of the day as you wish. it in any combination or at any time of the day as you wish.\n\n\n" +
                    "* One tablespoon of fat free cream cheese.\n\n" +
                    "* One can of tuna in water\n\n" +
                    "* 2 tomatoes and 2 cucumbers\n\n" +
                    "* One piece of toast or ¼ toasted Arabic bread (pita)\n\n* One orange or grapefruit"

        private const val TWENTY_FIVE_DIET_TITLE = "Day 25"
        private const val TWENTY_FIVE_DIET_BREAKFAST =
            "During this week you can have only the specified quantities for each day but you can eat During this week you can have only the specified quantities for each day but you can eat it in any combination or at any time of the day as you wish. it in any combination or at any time of the day as you wish.\n\n\n" +
                    "* ½ boiled or grilled chicken (no skin).\n\n" +
                    "* 3 tomatoes and 4 cucumbers\n\n" +
                    "* One piece of toast or ¼ toasted  Arabic bread (pita)\n\n" +
                    "* One fruit (apple, pear, guava, or one slice of cantaloupe or watermelon)\n\n" +
                    "* One orange or grapefruit"

        private const val TWENTY_SIX_DIET_TITLE = "Day 26"
        // Days 26 to 28 follow the same pattern with different items. Each text sits under a
        // BREAKFAST name and goes into the first meal slot of addDay.
        private const val TWENTY_SIX_DIET_BREAKFAST =
            "During this week you can have only the specified quantities for each day but you can eat it in any combination or at any time of the day as you wish. it in any combination or at any time of the day as you wish.\n\n\n" +
                    "* 2 boiled eggs.\n\n" +
                    "* One head of lettuce and 3 tomatoes\n\n" +
                    "* One orange or grapefruit"

        private const val TWENTY_SEVEN_DIET_TITLE = "Day 27"
        private const val TWENTY_SEVEN_DIET_BREAKFAST =
            "During this week you can have only the specified quantities for each day but you can eat it in any combination or at any time of the day of as you wish.\n\n\n" +
                    "* 2 chicken breast (grilled or boiled – no skin)\n\n" +
                    "* One teaspoon of fat free cream cheese.\n\n" +
                    "* 2 tomatoes and 2 cucumbers\n\n" +
                    "* One piece of toast or ¼ toasted Arabic bread (pita)\n\n" +
                    "* One orange or grapefruit"

        private const val TWENTY_EIGHT_DIET_TITLE = "Day 28"
        private const val TWENTY_EIGHT_DIET_BREAKFAST =
            "During this week you can have only the specified quantities for each day but you can eat it in any combination or at any time of the day as you wish. it in any combination or at any time of the day as you wish.\n\n\n" +
                    "* One tablespoon of fat free cream cheese.\n\n" +
                    "* One can of tuna in water\n\n" +
                    "* 2 tomatoes and 2 cucumbers\n\n" +
                    "* One piece of toast or ¼ toasted Arabic bread (pita)\n\n" +
                    "* One orange or grapefruit"

    }

    /**
     * Rebuilds the whole screen on every call. It shows the bottom navigation and hides the action
     * bar, sets up the list, and fills dietDays. It then attaches the adapter and installs the
     * back-press guard before returning the inflated root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching here as well would give the view a parent twice.
        val view = inflater.inflate(R.layout.fragment_diet_details, container, false)
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, so the About item would never appear or respond.
        setHasOptionsMenu(true)

        // The safe calls skip silently if the activity or the navigation view is missing. The cast
        // on the next line is not a safe cast: it throws if the activity is null or is not a
        // MainActivity. The bottom bar is shown and the action bar hidden on every view creation.
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility = View.VISIBLE
        (activity as MainActivity).supportActionBar?.hide()

        // Vertical and not reversed, so the first day added is at the top and later days follow
        // downward.
        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself when items change.
        view.findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)

        // The !! throws a NullPointerException if the fragment has no context at this point. A
        // fragment has one while its view is being created.
        val planAdapter = PlanAdapter(context!!)
        // addDay receives this same list on every view creation, so clearing it first keeps
        // entries left from an earlier creation out of the new plan.
        dietDays.clear()

        // The calls run in day order from day 1 upward. Days 1 to 19 each get their own call with
        // all three meal texts.
        DietDataSource.addDay(
            FIRST_DIET_TITLE,
            FIRST_DIET_BREAKFAST,
            FIRST_DIET_LUNCH,
            FIRST_DIET_DINNER,
            dietDays
        )
        DietDataSource.addDay(
            SECOND_DIET_TITLE,
            SECOND_DIET_BREAKFAST,
            SECOND_DIET_LUNCH,
            SECOND_DIET_DINNER,
            dietDays
        )
        DietDataSource.addDay(
            THIRD_DIET_TITLE,
            THIRD_DIET_BREAKFAST,
            THIRD_DIET_LUNCH,
            THIRD_DIET_DINNER,
            dietDays
        )
        DietDataSource.addDay(
            FOURTH_DIET_TITLE,
            FOURTH_DIET_BREAKFAST, FOURTH_DIET_LUNCH, FOURTH_DIET_DINNER, dietDays
        )
        DietDataSource.addDay(
            FIFTH_DIET_TITLE,
            FIFTH_DIET_BREAKFAST, FIFTH_DIET_LUNCH, FIFTH_DIET_DINNER, dietDays
        )
        DietDataSource.addDay(
            SIX_DIET_TITLE,
            SIX_DIET_BREAKFAST, SIX_DIET_LUNCH, SIX_DIET_DINNER, dietDays
        )
        DietDataSource.addDay(
            SEVEN_DIET_TITLE,
            SEVEN_DIET_BREAKFAST, SEVEN_DIET_LUNCH, SEVEN_DIET_DINNER, dietDays
        )
        DietDataSource.addDay(
            EIGHT_DIET_TITLE,
            EIGHT_DIET_BREAKFAST, EIGHT_DIET_LUNCH, EIGHT_DIET_DINNER, dietDays
        )
        DietDataSource.addDay(
            NINE_DIET_TITLE,
            NINE_DIET_BREAKFAST,
            NINE_DIET_LUNCH,
            NINE_DIET_DINNER,
            dietDays
        )
        DietDataSource.addDay(
            TEN_DIET_TITLE,
            TEN_DIET_BREAKFAST, TEN_DIET_LUNCH, TEN_DIET_DINNER, dietDays
        )
        DietDataSource.addDay(
            ELEVEN_DIET_TITLE,
            ELEVEN_DIET_BREAKFAST, ELEVEN_DIET_LUNCH, ELEVEN_DIET_DINNER, dietDays
        )
        DietDataSource.addDay(
            TWELVE_DIET_TITLE,
            TWELVE_DIET_BREAKFAST, TWELVE_DIET_LUNCH, TWELVE_DIET_DINNER, dietDays
        )
        DietDataSource.addDay(
            THIRTEEN_TITLE,
            THIRTEEN_BREAKFAST, THIRTEEN_LUNCH, THIRTEEN_DINNER, dietDays
        )
        DietDataSource.addDay(
            FOURTEEN_TITLE,
            FOURTEEN_BREAKFAST, FOURTEEN_LUNCH, FOURTEEN_DINNER, dietDays
        )
        DietDataSource.addDay(
            FIFTEEN_DIET_TITLE,
            FIFTEEN_DIET_BREAKFAST, FIFTEEN_DIET_LUNCH, FIFTEEN_DIET_DINNER, dietDays
        )
        DietDataSource.addDay(
            SIXTEEN_DIET_TITLE,
            SIXTEEN_DIET_BREAKFAST, SIXTEEN_DIET_LUNCH, SIXTEEN_DIET_DINNER, dietDays
        )
        DietDataSource.addDay(
            SEVENTEEN_DIET_TITLE,
            SEVENTEEN_DIET_BREAKFAST, SEVENTEEN_DIET_LUNCH, SEVENTEEN_DIET_DINNER, dietDays
        )
        DietDataSource.addDay(
            EIGHTEEN_DIET_TITLE,
            EIGHTEEN_DIET_BREAKFAST, EIGHTEEN_DIET_LUNCH, EIGHTEEN_DIET_DINNER, dietDays
        )
        DietDataSource.addDay(
            NINETEEN_DIET_TITLE,
            NINETEEN_DIET_BREAKFAST, NINETEEN_DIET_LUNCH, NINETEEN_DIET_DINNER, dietDays
        )
        // This is the 20th call: 19 single days plus this combined day 20 and 21 entry, and the
        // last one with lunch and dinner texts.
        DietDataSource.addDay(
            TWENTY_TWENTY_ONE_DIET_TITLE,
            TWENTY_TWENTY_ONE_DIET_BREAKFAST, TWENTY_TWENTY_ONE_DIET_LUNCH, TWENTY_TWENTY_ONE_DIET_DINNER, dietDays
        )

        //Extra Diet Closing Days
        DietDataSource.addDay(
            TWENTY_TWO_DIET_TITLE,
            TWENTY_TWO_DIET_BREAKFAST,
            null, null, dietDays
        )
        // Like the day 22 call above, lunch and dinner are null for days 22 to 28, so addDay and
        // PlanAdapter must cope with missing meals for these entries. The seven closing calls
        // bring the total to 27 calls for 28 days.
        DietDataSource.addDay(
            TWENTY_THREE_DIET_TITLE,
            TWENTY_THREE_DIET_BREAKFAST,
            null, null, dietDays
        )
        DietDataSource.addDay(
            TWENTY_FOUR_TITLE,
            TWENTY_FOUR_BREAKFAST,
            null, null, dietDays
        )
        DietDataSource.addDay(
            TWENTY_FIVE_DIET_TITLE,
            TWENTY_FIVE_DIET_BREAKFAST,
            null, null, dietDays
        )
        DietDataSource.addDay(
            TWENTY_SIX_DIET_TITLE,
            TWENTY_SIX_DIET_BREAKFAST,
            null, null, dietDays
        )
        DietDataSource.addDay(
            TWENTY_SEVEN_DIET_TITLE,
            TWENTY_SEVEN_DIET_BREAKFAST,
            null, null, dietDays
        )
        DietDataSource.addDay(
            TWENTY_EIGHT_DIET_TITLE,
            TWENTY_EIGHT_DIET_BREAKFAST,
            null, null, dietDays
        )
        // Set only after every addDay call has run, so the adapter receives the list with the
        // whole plan in place.
        planAdapter.plans = dietDays
        // Tells the adapter its whole data set may have changed, so every visible row is bound
        // again from the new list.
        planAdapter.notifyDataSetChanged()
        // Attached last, after the layout manager and the data are in place.
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = planAdapter

        // Enabled from creation and tied to viewLifecycleOwner, so the callback is removed when
        // this view is destroyed and a new one is registered on each onCreateView. While it is
        // registered, it takes the back press instead of the default pop or finish.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Reuses the inflater given to onCreateView to build the dialog layout.
                    showExitDialog(inflater)
                }
            })

        return view
    }

    // Asks the user to confirm leaving the app
    private fun showExitDialog(inflater: LayoutInflater) {
        // requireContext throws IllegalStateException if the fragment is not attached to a context
        // when this runs.
        val builder = AlertDialog.Builder(requireContext())
        // Inflated with a null parent, so layout parameters declared on the layout's root are not
        // applied; the dialog uses the view as its content.
        val dialogView: View? = inflater.inflate(R.layout.exit_dialog_fragment, null)
        // Both buttons are looked up as MaterialButton but kept as plain Button. A button stays
        // null if the layout lacks its id, and then it simply gets no listener.
        val cancelBtn: Button? = dialogView?.findViewById<MaterialButton>(R.id.cancelBtn)
        val yesBtn: Button? = dialogView?.findViewById<MaterialButton>(R.id.yesBtn)
        builder.setView(dialogView)
        // The dialog is created before the listeners are set, because both lambdas capture it in
        // order to dismiss it.
        val dialog = builder.create()
        // Cancel only closes the dialog. The back callback stays registered, so the next back
        // press shows a new dialog.
        cancelBtn?.setOnClickListener { dialog.dismiss() }
        // Dismisses first so the dialog window is not left attached to a finishing activity. It
        // then ends the whole activity rather than popping this fragment.
        yesBtn?.setOnClickListener {
            dialog.dismiss()
            requireActivity().finish()
        }
        // show returns at once; everything after that is driven by the two button listeners.
        dialog.show()
    }

    /**
     * Only forwards to the superclass; no extra work is done when the fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()
    }

    /**
     * Runs when the view is torn down. The back callback needs no removal here because it was
     * bound to viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }


    /**
     * Returns true only for items this fragment fully handles. false lets the selection still be
     * processed elsewhere, such as by the host activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // Turns the Up press into a back press on the activity, so it goes through the
                // activity's back handling. The false below marks the item as not consumed.
                activity?.onBackPressed()
                false
            }
            // ActionOnlyNavDirections carries only the action id and no arguments. navigate throws
            // IllegalArgumentException if the current destination has no such action in the
            // navigation graph.
            R.id.about -> {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_dietDetailsFragment_to_aboutFragment))
                // Marks the About selection as handled, so it is not passed on further.
                true
            }
            else -> false
        }
    }

    /**
     * Called only because setHasOptionsMenu(true) was set in onCreateView. It inflates about_menu
     * into the menu supplied by the host, and the about item is then handled in
     * onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.about_menu, menu)
    }

}
