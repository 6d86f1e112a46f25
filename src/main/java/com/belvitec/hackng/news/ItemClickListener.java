/*
 * Opens the link of a tapped row in whatever app handles ACTION_VIEW, taking the link from the
 * Tech screen's links list at the row's position.
 */
package com.belvitec.hackng.news;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final Tech tech;

    ItemClickListener(Tech tech) {
        this.tech = tech;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        tech.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(tech.links.get(position))));
    }
}
