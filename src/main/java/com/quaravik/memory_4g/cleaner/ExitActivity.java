/*
 * Builds one InfoCard per entry of the card_titles array, pairing each by index with the subtitle
 * and detail arrays, and passes the list to InfoCard.setItems. onCreate does not fill the views
 * itself; it sends an empty message to an ExitHandler, and showCards fills the featured title and
 * the list when it is called with the cards. A click on an item or on the featured button goes to
 * openCard, which shows the subtitle and detail in an AlertDialog.
 */
package com.quaravik.memory_4g.cleaner;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists the InfoCards built from the string arrays, the first one featured; a card opens a dialog
 * with its subtitle and detail.
 */
public class ExitActivity extends Activity
{
	ArrayList cards = new ArrayList();
	InfoCard featuredCard;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);
		String[] titles = getResources().getStringArray(R.array.card_titles);
		String[] subtitles = getResources().getStringArray(R.array.card_subtitles);
		String[] details = getResources().getStringArray(R.array.card_details);
		// The subtitle and detail arrays need at least as many entries as the titles array, or
		// this loop throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < titles.length; i++) {
			InfoCard card = new InfoCard();
			card.setTitle(titles[i]);
			card.setSubtitle(subtitles[i]);
			card.setDetail(details[i]);
			cards.add(card);
		}
		InfoCard.setItems(cards);
		// sendEmptyMessage only queues the message, so the views are filled after onCreate
		// returns, once the handler runs.
		new ExitHandler(this).sendEmptyMessage(0);
	}

	void showCards(ArrayList list)
	{
		// With an empty list, get(0) throws, so at least one card title is required.
		featuredCard = (InfoCard) list.get(0);
		((TextView) findViewById(R.id.exit_featured_title)).setText(featuredCard.getTitle());
		findViewById(R.id.exit_featured_button).setOnClickListener(new ExitButtonClickListener(this));
		ArrayList<String> titles = new ArrayList<String>();
		for (Object card : list) {
			titles.add(((InfoCard) card).getTitle());
		}
		ListView listView = (ListView) findViewById(R.id.exit_list);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		// The listener gets the same list the titles were taken from, so a clicked position maps
		// to the card at that index.
		listView.setOnItemClickListener(new ItemClickListener(this, list));
	}

	void openCard(String subtitle, String detail)
	{
		new AlertDialog.Builder(this)
				.setTitle(subtitle)
				.setMessage(detail)
				.setPositiveButton("OK", new DismissClickListener(this))
				.show();
	}
}
