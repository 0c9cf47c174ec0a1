/*
 * Shows internal and SD card storage on one page: used, free and total sizes as formatted text,
 * plus a circular gauge of the free share of each. onCreateView inflates the layout, and
 * onActivityCreated then looks the views up through the activity and fills them in one pass from
 * StorageUtils. The SD card block is hidden when external storage isn't mounted. The whole pass
 * sits in one try block, so an exception at any step skips everything after it, once the stack
 * trace is printed.
 */
package com.quaravik.memory_4g.cleaner;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaravik.memory_4g.cleaner.customviews.RateTextCircularProgressBar;

public class MemoryInfoFragment extends Fragment
{
	public static String tag = "MemoryInfoFragment :";
    /**
     * Static, so one typeface is shared across instances; it is reloaded on every
     * onActivityCreated call.
     */
    public static Typeface robotoTypeface;

	/**
	 * The external size strings stay null when the SD card isn't mounted.
	 */
	String externalFreeSize;
	String externalTotalSize;
	boolean externalStorageMounted;

	RelativeLayout internalLayout;
	RelativeLayout externalLayout;
	
	TextView internalLabel;
	TextView externalLabel;
	
	TextView internalUseLabel;
	TextView internalFreeLabel;
	TextView internalTotalLabel;
	
	TextView internalUseValue;
	TextView internalFreeValue;
	TextView internalTotalValue;	

	TextView externalUseLabel;
	TextView externalFreeLabel;
	TextView externalTotalLabel;

	TextView externalUseValue;
	TextView externalFreeValue;
	TextView externalTotalValue;	
	
	RateTextCircularProgressBar internalProgressBar;
	RateTextCircularProgressBar externalProgressBar;
	/**
	 * Built from the activity, but every size below is read through static StorageUtils methods.
	 */
	StorageUtils memoryStats;

	String internalUseSize;	
	String internalFreeSize;
	String internalTotalSize;
	String externalUseSize;
	
    /**
     * True only for an exact MEDIA_MOUNTED state, so a read-only mount (MEDIA_MOUNTED_READ_ONLY)
     * counts as not mounted.
     */
    public static boolean isExternalStorageMounted()
    {
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            return true;
        }else{
            return false;
        }
    }

    /**
     * Uses one value for both the centre text and the arc: 37 shows "37%" with the arc at 37.
     */
    public void setExternalProgress(int percent)
    {	
    	String text = percent + "%";
    	externalProgressBar.setText(text);
    	externalProgressBar.setProgress(percent); 
    }
    
    /**
     * Like its external counterpart, this needs the progress bar bound in onActivityCreated, or
     * the call throws NullPointerException.
     */
    public void setInternalProgress(int percent)
    {	
    	String text = percent + "%";
    	internalProgressBar.setText(text);
    	internalProgressBar.setProgress(percent); 
    }
    
    /**
     * Runs after onCreateView has returned this fragment's view, so the activity-level
     * findViewById calls below can reach its children.
     */
    public void onActivityCreated(Bundle savedInstanceState)
    {            	
    	super.onActivityCreated(savedInstanceState);
        try
        {
            // Read once here. It decides both whether the SD card sizes are fetched and whether
            // their block is shown.
            externalStorageMounted = isExternalStorageMounted();

            // If the font asset can't be found, createFromAsset throws and the catch skips every
            // step below.
            robotoTypeface = Typeface.createFromAsset(getActivity().getAssets(), "ROBOTO-MEDIUM.TTF");

            internalLayout = (RelativeLayout)getActivity().findViewById(R.id.memory_info_fragment_internal);
            externalLayout = (RelativeLayout)getActivity().findViewById(R.id.memory_info_fragment_external);
            
            internalLabel = (TextView)getActivity().findViewById(R.id.memory_info_fragment_lbl_internal);
            externalLabel = (TextView)getActivity().findViewById(R.id.memory_info_fragment_lbl_external);
            
            internalUseLabel = (TextView)getActivity().findViewById(R.id.memory_info_fragment_internal_lbl_use_memory);
            internalFreeLabel = (TextView)getActivity().findViewById(R.id.memory_info_fragment_internal_lbl_free_memory);
            internalTotalLabel = (TextView)getActivity().findViewById(R.id.memory_info_fragment_internal_lbl_total_memory);
            
            internalUseValue = (TextView)getActivity().findViewById(R.id.memory_info_fragment_internal_txt_use_memory);
            internalFreeValue = (TextView)getActivity().findViewById(R.id.memory_info_fragment_internal_txt_free_memory);
            internalTotalValue = (TextView)getActivity().findViewById(R.id.memory_info_fragment_internal_txt_total_memory);
            
            externalUseLabel = (TextView)getActivity().findViewById(R.id.memory_info_fragment_external_lbl_use_memory);
            externalFreeLabel = (TextView)getActivity().findViewById(R.id.memory_info_fragment_external_lbl_free_memory);
            externalTotalLabel = (TextView)getActivity().findViewById(R.id.memory_info_fragment_external_lbl_total_memory);
            
            externalUseValue = (TextView)getActivity().findViewById(R.id.memory_info_fragment_external_txt_use_memory);
            externalFreeValue = (TextView)getActivity().findViewById(R.id.memory_info_fragment_external_txt_free_memory);
            externalTotalValue = (TextView)getActivity().findViewById(R.id.memory_info_fragment_external_txt_total_memory); 
                        
            internalProgressBar = (RateTextCircularProgressBar)getActivity().findViewById(R.id.memory_info_fragment_internal_progress_bar);
            externalProgressBar = (RateTextCircularProgressBar)getActivity().findViewById(R.id.memory_info_fragment_external_progress_bar);
            
            internalLabel.setTypeface(robotoTypeface);
            externalLabel.setTypeface(robotoTypeface);
            
            internalUseLabel.setTypeface(robotoTypeface);
            internalFreeLabel.setTypeface(robotoTypeface);
            internalTotalLabel.setTypeface(robotoTypeface);
            
            internalUseValue.setTypeface(robotoTypeface);
            internalFreeValue.setTypeface(robotoTypeface);
            internalTotalValue.setTypeface(robotoTypeface);
            
            externalUseLabel.setTypeface(robotoTypeface);
            externalFreeLabel.setTypeface(robotoTypeface);
            externalTotalLabel.setTypeface(robotoTypeface);
            
            externalUseValue.setTypeface(robotoTypeface);
            externalFreeValue.setTypeface(robotoTypeface);
            externalTotalValue.setTypeface(robotoTypeface);            
                        
            memoryStats = new StorageUtils(getActivity());
            // Formatter.formatFileSize turns raw byte counts into human-readable strings with a
            // unit such as kB, MB or GB.
            internalTotalSize = Formatter.formatFileSize(getActivity(), StorageUtils.getInternalTotalSpace());
            internalFreeSize = Formatter.formatFileSize(getActivity(), StorageUtils.getInternalFreeSpace());
            // The used size arrives already formatted from StorageUtils, unlike the free and total
            // sizes.
            internalUseSize = StorageUtils.getInternalUsedSpaceText();
            
            if(externalStorageMounted)
            {
                externalTotalSize = Formatter.formatFileSize(getActivity(), StorageUtils.getSdCardTotalSpace());
                externalFreeSize = Formatter.formatFileSize(getActivity(), StorageUtils.getSdCardFreeSpace());
                externalUseSize = StorageUtils.getSdCardUsedSpaceText();
                externalLayout.setVisibility(View.VISIBLE);
            }else{
            	// GONE also gives up the space the block occupied, unlike INVISIBLE.
            	externalLayout.setVisibility(View.GONE);
            }

            internalUseValue.setText(internalUseSize);
            internalFreeValue.setText(internalFreeSize);
            internalTotalValue.setText(internalTotalSize);

            // When storage is unmounted these calls pass the null fields, but the views sit in the
            // hidden block.
            externalUseValue.setText(externalUseSize);
            externalFreeValue.setText(externalFreeSize);
            externalTotalValue.setText(externalTotalSize);

            // Progress shows the free share of each storage
            int internalPercent = (int)(((float)(StorageUtils.getInternalFreeSpace()) / (float)(StorageUtils.getInternalTotalSpace())) * 100);
            // The int cast truncates rather than rounds: 4 GB free of 16 GB gives 0.25 × 100 = 25,
            // while a ratio of 0.2499 gives 24.
            setInternalProgress(internalPercent);

            // Computed and applied whether or not the SD card is mounted, while its block may be
            // hidden.
            int externalPercent = (int)(((float)(StorageUtils.getSdCardFreeSpace()) / (float)(StorageUtils.getSdCardTotalSpace())) * 100);
            setExternalProgress(externalPercent);
        }catch(Exception e)
        {
            // Failures are only printed, so any view not yet filled keeps its layout default.
            e.printStackTrace();
        }
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates without attaching (false), because the fragment manager adds the returned view to
     * the container. On failure the base class is used instead, which returns null, so the page
     * has no view.
     */
    public android.view.View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = null;
        try
        {
            view = layoutinflater.inflate(R.layout.activity_memory_info_fragment, viewgroup, false);
        }catch(Exception exception)
        {
            exception.printStackTrace();
            view = super.onCreateView(layoutinflater, viewgroup, bundle);
        }

        return view;
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
    }
}
