package com.belvitec.hackng.news;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvitec.hackng.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Lists a fixed header row followed by one row per item in the RSS feed.
 */
public class Tech extends AppCompatActivity {
    ArrayList<String> titles ;
    ArrayList<String> links ;
    ArrayList<String> descriptions ;
    ArrayList<String> pubDates ;
    public ArrayList<NewsItem> items = new ArrayList<NewsItem>();
    ListView listView;
    /**
     * Counts completed items and serves as the shared index into titles, pubDates and
     * descriptions.
     */
    public int itemIndex = 0;


    /**
     * Returns null instead of throwing when opening or reading the connection fails, so callers
     * get no exception from here.
     */
    public InputStream openFeed(URL url) {
        try {
            URLConnection urlConnection = url.openConnection();
            return urlConnection.getInputStream();
        } catch (IOException ex) {
            return null;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech);
        listView = (ListView) findViewById(R.id.listView);

        titles = new ArrayList<String>();
        links = new ArrayList<String>();
        descriptions = new ArrayList<String>();
        pubDates = new ArrayList<String>();
        // Seeds a link for the header row so list position i matches links index i. For example,
        // the first feed item sits at position 1 in both items and links.
        links.add("https://www.sciencedaily.com");
        NewsItem item = new NewsItem("Top Technology News","From sciencedaily.com","Published by Alex Sample");
        items.add(item);
        listView.setOnItemClickListener(new ItemClickListener(this));

        /*
         * Asynchronously read the RSS feed and update the list view
         */
        FeedTask feedTask =  new FeedTask();
        feedTask.execute();
    }

    /**
     * doInBackground runs off the UI thread and returns any parse or IO exception. onPostExecute
     * still shows whatever items were collected before the failure.
     */
    public class FeedTask extends AsyncTask<Integer, Void, Exception> {
        /**
         * Built when the task is constructed in onCreate, which happens on the UI thread.
         */
        ProgressDialog progressDialog = new ProgressDialog(Tech.this);
        Exception error = null;
        @Override
        public Exception doInBackground(Integer... params) {
            InputStream feed = null;
            try {
                URL url = new URL("https://www.sciencedaily.com/rss/top/technology.xml"); //try an RSS feed
                //setup the parser
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(false);
                XmlPullParser xpp = factory.newPullParser();
                //get our InputStream and supply it to the parser
                feed = openFeed(url);
                // A feed that could not be opened is reported like one that could not be read.
                if (feed == null) throw new IOException("Could not open " + url);
                xpp.setInput(feed,"UTF_8");
                //states that this parser can have
                int eventType = xpp.getEventType();
                // Title, link, description and pubDate tags outside an item, such as the channel's
                // own, are skipped because of this flag.
                boolean insideItem = false;



                //loop to check if we've reached the end of the xml document
                while (eventType != XmlPullParser.END_DOCUMENT) {

                    if(eventType == XmlPullParser.START_TAG) {
                        if(xpp.getName().equalsIgnoreCase("item")) {
                            insideItem = true;
                        } else if (xpp.getName().equalsIgnoreCase("title")) {
                            if (insideItem)

                                titles.add(xpp.nextText());
                        } else if (xpp.getName().equalsIgnoreCase("link")) {
                            if (insideItem)
                                links.add(xpp.nextText());
                        }
                        else if (xpp.getName().equalsIgnoreCase("description")) {
                            if (insideItem)
                                descriptions.add(xpp.nextText());
                        }
                        else if (xpp.getName().equalsIgnoreCase("pubdate")) {
                            if (insideItem)
                                pubDates.add(xpp.nextText());
                        }
                    } else if(eventType == XmlPullParser.END_TAG && xpp.getName().equalsIgnoreCase("item")) {

                        // Fields are read by position: the third item reads index 2 from each
                        // list. A field that the item lacks is left empty, so the lists stay in step.
                        while (titles.size() <= itemIndex) titles.add("");
                        while (pubDates.size() <= itemIndex) pubDates.add("");
                        while (descriptions.size() <= itemIndex) descriptions.add("");
                        NewsItem x = new NewsItem(titles.get(itemIndex),pubDates.get(itemIndex),descriptions.get(itemIndex));
                        items.add(x);
                        itemIndex++;
                        insideItem = false;
                    }
                    eventType = xpp.next(); //ignore rest, check next item
                }
            } catch (XmlPullParserException ae1) {
                error =ae1;
            } catch (IOException e1) {
                error = e1;
            } finally {
                if (feed != null) {
                    try {
                        feed.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            return error;
        }

        /* This is a callback method executed after we are done with the background work */
        @Override
        public void onPostExecute(Exception result) {
            super.onPostExecute(result);

            // Runs on the UI thread. The header row plus all parsed items are shown even when
            // result is non-null.
            ListView listView = (ListView) findViewById(R.id.listView);
            listView.setAdapter(new ItemAdapter(Tech.this,items));
            progressDialog.dismiss();

        }
        /* This is a callback method that is executed before the background work begins */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground starts.
            progressDialog.setMessage("Busy loading rss feed...please wait...");
            progressDialog.show();
        }
    }

}
