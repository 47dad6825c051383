package com.fentelor.calculadoragravidez.adapters;

import android.content.Context;
import android.widget.SimpleAdapter;

import com.fentelor.calculadoragravidez.R;
import com.fentelor.calculadoragravidez.utils.Constants;

import java.util.List;
import java.util.Map;

/**
 * Shows each week of the list in one row: its number, its date range and its percentage, read
 * from the map keys "week", "date" and "percentage".
 */
public class WeekAdapter extends SimpleAdapter {

    @SuppressWarnings("unchecked")
    public WeekAdapter(Context context, List weeks) {
        // Keys and view ids pair by position. A missing key leaves its view empty. An item that is
        // not a map fails only when its row is bound.
        super(context, (List<Map<String, String>>) weeks, R.layout.week_item,
                new String[]{Constants.KEY_WEEK, Constants.KEY_DATE, Constants.KEY_PERCENTAGE},
                new int[]{R.id.weekTextView, R.id.weekDateTextView, R.id.weekPercentageTextView});
    }

}
