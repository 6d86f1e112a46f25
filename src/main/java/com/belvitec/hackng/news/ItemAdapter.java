/*
 * Shows NewsItem objects in a ListView, with one list_item row per item holding its title,
 * description and date.
 */
package com.belvitec.hackng.news;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvitec.hackng.R;

import java.util.ArrayList;

public class ItemAdapter extends ArrayAdapter<NewsItem> {

    public ItemAdapter(Activity activity, ArrayList<NewsItem> items) {
        // Resource id 0 is passed because getView inflates its own layout instead of using
        // ArrayAdapter's default TextView.
        super(activity, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are recycled: a non-null convertView is reused and only its texts are overwritten,
        // so every call must set all three fields.
        if (convertView == null) {
            // With false, the row is not attached here; the ListView adds it itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
        }

        NewsItem item = getItem(position);

        TextView titleView = (TextView) convertView.findViewById(R.id.titleView);
        titleView.setText(item.getTitle());
        TextView descriptionView = (TextView) convertView.findViewById(R.id.descriptionView);
        descriptionView.setText(item.getDescription());
        TextView dateView = (TextView) convertView.findViewById(R.id.dateView);
        dateView.setText(item.getDate());
        return convertView;
    }
}
