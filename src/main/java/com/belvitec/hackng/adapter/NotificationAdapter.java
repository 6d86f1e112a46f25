package com.belvitec.hackng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvitec.hackng.R;
import com.belvitec.hackng.model.NotiResponce;

import java.util.List;

/**
 * Rows of the notification list. Each item holds the whole reply's list, so row i shows the i-th
 * notification of its item.
 */
public class NotificationAdapter extends ArrayAdapter<NotiResponce> {
    private final int layoutId;

    public NotificationAdapter(Context context, int layoutId, List<NotiResponce> items) {
        super(context, layoutId, items);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        }
        NotiResponce.Notificationlist notification = getItem(position).getNotificationlists().get(position);
        ((TextView) convertView.findViewById(R.id.notification_title)).setText(notification.getTitle());
        ((TextView) convertView.findViewById(R.id.notification_message)).setText(notification.getMessage());
        return convertView;
    }
}
