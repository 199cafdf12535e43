/*
 * Adapts a city list grouped by first code for a pinned-header list view. Alongside the cities,
 * the activity passes two parallel lists: each section's code and the index of its first city. The
 * indexes ascend, which the binary search requires. getView shows a section's code only on that
 * section's first row. getSectionForPosition maps a row back to its section. getPinnedHeaderState
 * and configurePinnedHeader tell the list how to draw the floating header, and onScroll asks the
 * list to update it.
 */
package com.seldarel.movie.module.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.seldarel.movie.R;
import com.seldarel.movie.model.CityBean;
import com.seldarel.movie.widget.pinnedheader.PinnedHeaderAdapter;
import com.seldarel.movie.widget.pinnedheader.PinnedHeaderListView;

import java.util.Arrays;
import java.util.List;

public class CityAdapter extends BaseAdapter
        implements AbsListView.OnScrollListener, SectionIndexer, PinnedHeaderAdapter {

    private final int viewTypeCount = 0;
    public LayoutInflater inflater;
    private final List<CityBean> cities;
    private final List<String> sectionCodes;
    private final List<Integer> sectionPositions;
    // store last queried header
    private int lastHeaderPosition = -1;

    public CityAdapter(Context context, List<CityBean> itemList,
                       List<String> sectionCodes, List<Integer> sectionPositions) {

        inflater = LayoutInflater.from(context);
        this.cities = itemList;
        this.sectionCodes = sectionCodes;
        this.sectionPositions = sectionPositions;
    }

    @Override
    public int getCount() {

        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int section = getSectionForPosition(position);

        CityViewHolder cityViewHolder;

        if (convertView == null) {

            cityViewHolder = new CityViewHolder();

            // Inflated without a parent, so root layout params from the XML are not applied.
            convertView = inflater.inflate(R.layout.city_item, null);

            cityViewHolder.cityName = (TextView) convertView.findViewById(R.id.tvCityName);
            cityViewHolder.firstCode = (TextView) convertView.findViewById(R.id.tvFirstCode);

            convertView.setTag(cityViewHolder);
        } else {
            cityViewHolder = (CityViewHolder) convertView.getTag();
        }
        // set code
        CityBean item = cities.get(position);

        if (item != null) {
            cityViewHolder.cityName.setText(item.getCityName());
            cityViewHolder.firstCode.setText(item.getFirstCode());
            // The city id is kept as the name view's tag.
            cityViewHolder.cityName.setTag(item.getCityId());
        }
        // Only a section's first row shows the code, taken from sectionCodes rather than the item.
        // With sectionPositions [0, 3], rows 0 and 3 show a code, while rows 1, 2 and 4 hide it.
        if (getPositionForSection(section) == position) {
            cityViewHolder.firstCode.setVisibility(View.VISIBLE);
            cityViewHolder.firstCode.setText(sectionCodes.get(section));
        } else {
            cityViewHolder.firstCode.setVisibility(View.GONE);
        }


        return convertView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // No header update is requested while the first row is at the top.
        if (firstVisibleItem != 0) {
            if (view instanceof PinnedHeaderListView) {
                ((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
            }
        }
    }

    @Override
    public int getPinnedHeaderState(int position) {
        int realPosition = position;
        // A negative position yields state 0, meaning no header.
        if (realPosition < 0
                || (lastHeaderPosition != -1 && lastHeaderPosition == realPosition)) {
            // header gone
            return 0;
        }
        lastHeaderPosition = -1;

        // get the first positon of next seciton
        int nextSectionPosition = getPositionForSection(getSectionForPosition(realPosition) + 1);

        // last item of a section: header pushed up
        if (nextSectionPosition != -1
                && realPosition == nextSectionPosition - 1) {
            // State 2 marks a section's last row. With sectionPositions [0, 3], row 2 returns 2
            // because the next section starts at 3, while rows 0 and 1 return 1.
            return 2;
        }

        // header visible
        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        int section = getSectionForPosition(position);
        // The header text is the code of the section that contains position.
        String title = (String) getSections()[section];
        ((TextView) header.findViewById(R.id.tvHeaderCode)).setText(title);
    }

    @Override
    public Object[] getSections() {
        // Builds a new array on each call.
        return sectionCodes.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections return -1, which getPinnedHeaderState reads as "no next section".
        if (section < 0 || section >= sectionCodes.size()) {
            return -1;
        }
        return sectionPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {

        // Rows outside the list map to -1.
        if (position < 0 || position >= getCount()) {

            return -1;
        }

        // Searches the ascending first-row indexes. A hit returns its own index. A miss returns
        // -(insertion point) - 1, which is turned back into the section before the insertion
        // point.
        int index = Arrays.binarySearch(sectionPositions.toArray(), position);

        // Example with sectionPositions [0, 3, 7]. Position 3 is found at index 1, so section 1.
        // Position 5 gives -3, and -(-3) - 2 is 1. Position 8 gives -4, so section 2.
        return index >= 0 ? index : -index - 2;
    }
}
