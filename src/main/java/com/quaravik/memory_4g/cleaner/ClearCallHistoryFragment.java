/*
 * Shows six checkboxes (dialed, received and missed call logs, browser history, search suggestions
 * and clipboard) and clears the chosen ones after a confirmation. onActivityCreated finds the
 * views, applies the typeface and attaches one listener per box. Each listener mirrors its box
 * into a boolean field; two more listeners serve the Check All and Clear buttons. Clear goes
 * through ClearHistoryClickListener, which opens showConfirmDialog only when some flag is set; Yes
 * then runs clearSelectedData and dismisses the dialog. Views are looked up through the activity,
 * so the layout inflated in onCreateView must already be attached when onActivityCreated runs.
 */
package com.quaravik.memory_4g.cleaner;

import android.app.Dialog;
import android.content.Context;
import android.content.SearchRecentSuggestionsProvider;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Browser;
import android.provider.CallLog;
import android.provider.SearchRecentSuggestions;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ClearCallHistoryFragment extends Fragment {
	
	public static String TAG = "ClearCallandMessageFragment :";
	/**
	 * Static, so one typeface serves every instance. It is loaded in onActivityCreated and reused
	 * by showConfirmDialog, which therefore needs that method to have run first.
	 */
	public static Typeface typeface;
	
	RelativeLayout callLogsLayout, messageLogsLayout;
	
	TextView callLogsHeader, messageLogsHeader;
	
	TextView missedCallsLabel, dialedCallsLabel, receivedCallsLabel;
	
	TextView browserHistoryLabel, marketSearchLabel, clipboardLabel;
	
	CheckBox missedCallsCheck, dialedCallsCheck, receivedCallsCheck;
	CheckBox browserHistoryCheck, marketSearchCheck, clipboardCheck;
	
	Button clearButton, checkAllButton;
	
	/**
	 * Each flag mirrors its checkbox through that box's listener. These flags, not the boxes,
	 * decide what the Clear button accepts and what clearSelectedData removes.
	 */
	boolean missedCallsChecked = false;
	boolean dialedCallsChecked = false;
	boolean receivedCallsChecked = false;
	boolean browserUnchecked = false;
	boolean spareFlagOne = false;
	boolean spareFlagTwo = false;
	boolean browserHistoryChecked = false;
	boolean marketSearchChecked = false;
	boolean clipboardChecked = false;
	
	
	/**
	 * Built anew on each showConfirmDialog call; the Yes and No listeners dismiss it through this
	 * field.
	 */
	Dialog confirmDialog;
	Button confirmYesButton, confirmNoButton;
	TextView confirmHeaderText, confirmMessageText;
	String confirmHeader, confirmMessage;
	String statusMessage;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Any exception, such as a missing font asset, or a ClassCastException or
		// NullPointerException from an absent view id, is printed. It also stops the wiring at
		// that point, so later views get no typeface or listener.
		try {
			// Must load before the setTypeface calls below, which apply it to the headers, labels
			// and both buttons.
			typeface = Typeface.createFromAsset(getActivity().getAssets(), "ROBOTO-MEDIUM.TTF");
			
			callLogsLayout = (RelativeLayout) getActivity().findViewById(R.id.logs_fragment_calllogs_layout);
			messageLogsLayout = (RelativeLayout) getActivity().findViewById(R.id.logs_fragment_messagelog_layout);
			callLogsHeader = (TextView) getActivity().findViewById(R.id.logs_fragment_lbl_calllogs_header);
			messageLogsHeader = (TextView) getActivity().findViewById(R.id.logs_fragment_lbl_messagelogs_header);
			
			missedCallsLabel = (TextView) getActivity().findViewById(R.id.logs_fragment_calllogs_lbl_missed_calls);
			dialedCallsLabel = (TextView) getActivity().findViewById(R.id.logs_fragment_calllogs_lbl_dialed_calls);
			receivedCallsLabel = (TextView) getActivity().findViewById(R.id.logs_fragment_calllogs_lbl_received_calls);
			
			missedCallsCheck = (CheckBox) getActivity().findViewById(R.id.logs_fragment_calllogs_chk_missed_calls);
			dialedCallsCheck = (CheckBox) getActivity().findViewById(R.id.logs_fragment_calllogs_chk_dialed_calls);
			receivedCallsCheck = (CheckBox) getActivity().findViewById(R.id.logs_fragment_calllogs_chk_received_calls);
			
			
			browserHistoryLabel = (TextView) getActivity().findViewById(R.id.logs_fragment_browserlog_lbl_browser_history);
			marketSearchLabel = (TextView) getActivity().findViewById(R.id.logs_fragment_browserlog_lbl_market_search);
			clipboardLabel = (TextView) getActivity().findViewById(R.id.logs_fragment_browserlog_lbl_clear_clipboard);
			
			browserHistoryCheck = (CheckBox) getActivity().findViewById(R.id.logs_fragment_browserlog_chk_browser_history);
			marketSearchCheck = (CheckBox) getActivity().findViewById(R.id.logs_fragment_browserlog_chk_market_search);
			clipboardCheck = (CheckBox) getActivity().findViewById(R.id.logs_fragment_browserlog_chk_clear_clipboard);
			
			checkAllButton = (Button) getActivity().findViewById(R.id.logs_fragment_btn_checkall);
			clearButton = (Button) getActivity().findViewById(R.id.logs_fragment_btn_clear);
			
			callLogsHeader.setTypeface(typeface);
			messageLogsHeader.setTypeface(typeface);
			
			missedCallsLabel.setTypeface(typeface);
			dialedCallsLabel.setTypeface(typeface);
			receivedCallsLabel.setTypeface(typeface);
			
			browserHistoryLabel.setTypeface(typeface);
			marketSearchLabel.setTypeface(typeface);
			clipboardLabel.setTypeface(typeface);
			
			checkAllButton.setTypeface(typeface);
			clearButton.setTypeface(typeface);
			
			// Each listener receives this fragment so it can read and write the package-private
			// view and flag fields directly.
			checkAllButton.setOnClickListener(new CheckAllClickListener(this));
			clearButton.setOnClickListener(new ClearHistoryClickListener(this));
			
			missedCallsCheck.setOnCheckedChangeListener(new MissedCallsCheckListener(this));
			dialedCallsCheck.setOnCheckedChangeListener(new DialedCallsCheckListener(this));
			receivedCallsCheck.setOnCheckedChangeListener(new ReceivedCallsCheckListener(this));
			
			browserHistoryCheck.setOnCheckedChangeListener(new BrowserHistoryCheckListener(this));
			marketSearchCheck.setOnCheckedChangeListener(new MarketSearchCheckListener(this));
			clipboardCheck.setOnCheckedChangeListener(new ClipboardCheckListener(this));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View returnView = null;
		
		// If inflation throws, the exception is printed and the superclass result is returned
		// instead.
		try {
			returnView = inflater.inflate(R.layout.activity_clear_call_history_fragment, container, false);
		} catch (Exception e) {
			e.printStackTrace();
			returnView = super.onCreateView(inflater, container, savedInstanceState);
		}
		
		return returnView;
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
	
	/**
	 * Clears the selected items in a fixed order: dialed, received and missed call logs, then
	 * browser data, suggestions and clipboard. After each item its flag and box are reset, so a
	 * second confirmation with nothing reselected removes nothing.
	 */
	protected void clearSelectedData() {
		// The three call-log deletes are not wrapped in try. An exception from the resolver
		// therefore leaves this method, skipping the remaining items and the toast.
		if(dialedCallsChecked){
			// Deletes only CallLog.Calls rows whose TYPE matches. The constant is turned into a
			// string and bound to the ? placeholder, so one selection shape serves all three call
			// kinds.
			getActivity().getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls.TYPE + "=?", new String[] { String.valueOf(CallLog.Calls.OUTGOING_TYPE)});
			statusMessage = "Dialed calls log clear successfully!!!";
			dialedCallsChecked = false;
			// Unchecking the box also fires DialedCallsCheckListener, which writes the same false
			// flag again.
			dialedCallsCheck.setChecked(false);
		}
		
		if(receivedCallsChecked){
			getActivity().getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls.TYPE + "=?", new String[] { String.valueOf(CallLog.Calls.INCOMING_TYPE)});
			statusMessage = "Received calls log clear successfully!!!";
			receivedCallsChecked = false;
			receivedCallsCheck.setChecked(false);
		}
		
		if(missedCallsChecked){
			getActivity().getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls.TYPE + "=?", new String[] { String.valueOf(CallLog.Calls.MISSED_TYPE)});
			statusMessage = "Missed calls log clear successfully!!!";
			missedCallsChecked = false;
			missedCallsCheck.setChecked(false);
		}
		
		if(browserHistoryChecked){
			
			// Any exception from the browser calls, or a platform's missing-method error, is
			// printed, and the flag and box are still reset below.
			try {
				// the result is not checked; history is cleared either way
				Browser.canClearHistory(getActivity().getContentResolver());
					
				Browser.clearSearches
				(getActivity().getContentResolver());
				 
				Browser.clearHistory(getActivity().getContentResolver());
				 
				Browser.truncateHistory(getActivity().getContentResolver());
				
			} catch (Exception | NoSuchMethodError e) {
				e.printStackTrace();
			}
			
			statusMessage = "Browser history clear successfully!!!";
			browserHistoryChecked = false;
			browserHistoryCheck.setChecked(false);
		}
		
		if(marketSearchChecked){
			// Four suggestion providers are cleared in turn through one reused variable. An
			// exception from any of them skips the ones after it, but the flag and box are still
			// reset after the catch.
			try {
				
				// Each SearchRecentSuggestions is built from an authority string with
				// DATABASE_MODE_QUERIES; clearHistory then asks that provider to drop its saved
				// queries.
				SearchRecentSuggestions suggestions = new SearchRecentSuggestions(getActivity(),
					    "com.google.android.maps.SearchHistoryProvider", SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
				
				suggestions.clearHistory();
				
				suggestions = new SearchRecentSuggestions(getActivity(),
					    "com.google.android.finsky.RecentSuggestionsProvider", SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);

				suggestions.clearHistory();
				
				suggestions = new SearchRecentSuggestions(getActivity(),
					    "com.android.vending.SuggestionsProvider", SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);

				suggestions.clearHistory();
				
				suggestions = new SearchRecentSuggestions(getActivity(),
					    "com.google.android.gmail.SuggestionProvider", SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);

				suggestions.clearHistory();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			statusMessage = "Market search clear successfully!!!";
			marketSearchChecked = false;
			marketSearchCheck.setChecked(false);
		}
		
		if(clipboardChecked){
			try {
				
				// Uses the older text-only ClipboardManager; setText replaces the current clip
				// with the text given. Any exception, such as a missing service, is printed.
				ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText("");
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			statusMessage = "Clipboard clear successfully!!!";
			clipboardChecked = false;
			clipboardCheck.setChecked(false);
		}
		
		// Set last, so the toast shows this text no matter which items were chosen.
		statusMessage = "Clear data successfully!!!";
		Toast.makeText(getActivity(), statusMessage, Toast.LENGTH_SHORT).show();
	}
	
/**
 * Checks all six boxes unless all six are already checked, in which case it unchecks them all. A
 * mixed state, for example three of six checked, becomes all checked. Flags are set here and again
 * by each box's listener when setChecked changes the box; the button label then names the next
 * action.
 */
protected void toggleCheckAll() {
		
		if(missedCallsCheck.isChecked() && receivedCallsCheck.isChecked() && dialedCallsCheck.isChecked() && browserHistoryCheck.isChecked() && marketSearchCheck.isChecked() && clipboardCheck.isChecked()){
			
			missedCallsChecked = false;
			missedCallsCheck.setChecked(false);
			
			receivedCallsChecked = false;
			receivedCallsCheck.setChecked(false);
			
			dialedCallsChecked = false;
			dialedCallsCheck.setChecked(false);
			
			browserHistoryChecked = false;
			browserHistoryCheck.setChecked(false);
			
			marketSearchChecked = false;
			marketSearchCheck.setChecked(false);
			
			clipboardChecked = false;
			clipboardCheck.setChecked(false);
			
			checkAllButton.setText("Check All");
		} else {
			
			missedCallsChecked = true;
			missedCallsCheck.setChecked(true);
			
			receivedCallsChecked = true;
			receivedCallsCheck.setChecked(true);
			
			dialedCallsChecked = true;
			dialedCallsCheck.setChecked(true);
			
			browserHistoryChecked = true;
			browserHistoryCheck.setChecked(true);
			
			marketSearchChecked = true;
			marketSearchCheck.setChecked(true);
			
			clipboardChecked = true;
			clipboardCheck.setChecked(true);
			
			checkAllButton.setText("Uncheck All");
		}
	}
	
	/**
	 * Builds a fresh untitled dialog on each call from dialog_conform_clear and applies the shared
	 * typeface. It wires Yes to ConfirmClickListener and No to CancelClickListener, and both
	 * dismiss the dialog through confirmDialog.
	 */
	public void showConfirmDialog() {
		confirmDialog = new Dialog(getActivity(), R.style.TransparentBackground);
		
		confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		confirmDialog.setContentView(R.layout.dialog_conform_clear);
		
		confirmYesButton = (Button) confirmDialog.findViewById(R.id.dialog_clear_btn_yes);
		confirmNoButton = (Button) confirmDialog.findViewById(R.id.dialog_clear_btn_no);
		
		confirmHeaderText = (TextView) confirmDialog.findViewById(R.id.dialog_clear_txt_header);
		confirmMessageText = (TextView) confirmDialog.findViewById(R.id.dialog_clear_txt_message);
		
		confirmYesButton.setTypeface(typeface);
		confirmNoButton.setTypeface(typeface);
		
		confirmHeaderText.setTypeface(typeface);
		confirmMessageText.setTypeface(typeface);
		
		confirmHeader = "Clear";
		confirmMessage = "Are you sure you want to clear selected tasks ?";
		
		confirmHeaderText.setText(confirmHeader);
		confirmMessageText.setText(confirmMessage);
		
		confirmYesButton.setOnClickListener(new ConfirmClickListener(this));
		confirmNoButton.setOnClickListener(new CancelClickListener(this));
		
		confirmDialog.show();
	}
	
	
}
