/*
 * Launcher screen showing active chats by contact name in a plain ListView built in code. Each
 * onResume copies MessageManager's active chats and rebuilds the adapter from them, and a tap maps
 * its position back through that copy to open ChatViewer; the only menu item opens AboutViewer.
 */
package com.dorrotro.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorrotro.android.data.message.AbstractChat;
import com.dorrotro.android.data.message.MessageManager;
import com.dorrotro.android.data.roster.RosterManager;
import com.dorrotro.android.ui.helper.ManagedActivity;
import com.solvavik.androiddev.R;

import java.util.ArrayList;

/**
 * The active chats by contact name; a tap opens the chat.
 */
public class ChatList extends ManagedActivity implements AdapterView.OnItemClickListener {

	private ListView listView;

	/**
	 * Same order as the adapter's names, so a list position indexes this list directly.
	 */
	private ArrayList<AbstractChat> chats;

	public static Intent createIntent(Context context) {
		return new Intent(context, ChatList.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = new ListView(this);
		listView.setOnItemClickListener(this);
		setContentView(listView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A copy, so positions stay stable if the active list grows while the screen is shown.
		chats = new ArrayList<AbstractChat>(MessageManager.getInstance().getActiveChats());
		ArrayList<String> names = new ArrayList<String>();
		for (AbstractChat chat : chats)
			names.add(RosterManager.getInstance()
					.getBestContact(chat.getAccount(), chat.getUser()).getName());
		// simple_list_item_1 rows show each name as one line of text.
		listView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, names));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AbstractChat chat = chats.get(position);
		startActivity(ChatViewer.createClearTopIntent(this, chat.getAccount(), chat.getUser()));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(R.string.about_title);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item opens the about screen, as only one is added.
		startActivity(AboutViewer.createIntent(this));
		return true;
	}

}
