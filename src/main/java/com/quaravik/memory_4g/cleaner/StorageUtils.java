/*
 * Static helpers report free, used and total bytes for the data partition and, when mounted, for
 * external storage. Each value comes from a fresh StatFs as block size times a block count. The
 * numeric methods return longs and give 0 for an unmounted card. The two used-space methods return
 * text from Formatter, which needs the context stored by the constructor, so an instance must
 * exist before they are called; an unmounted card gives "Error".
 */
package com.quaravik.memory_4g.cleaner;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

public class StorageUtils {
	/**
	 * Static, so each new StorageUtils replaces the context used by all later formatting calls.
	 */
	private static Context appContext;
	
	public StorageUtils(Context context) {
		appContext = context;
	}
	
	public static boolean isSdCardMounted(){
		// Compares the state exactly with MEDIA_MOUNTED, so a read-only mount counts as not
		// mounted.
		return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
	}
	
	public static long getSdCardFreeSpace() {
		long sdFreeSize = 0;
		
		if (isSdCardMounted()) {
			StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
			// Block size and count are stored as long before multiplying. For example, 4096-byte
			// blocks times 1,000,000 blocks is 4,096,000,000, past the int maximum of
			// 2,147,483,647.
			long sdAvailBlockSize = statFs.getBlockSize();
			long blocks = statFs.getAvailableBlocks();
			sdFreeSize = sdAvailBlockSize * blocks;
		}
		
		return sdFreeSize;
	}
	
	public static long getInternalFreeSpace(){
		long internalFreeSize = 0;
		
		// The data directory is always measured; there is no mount check as with the card.
		StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = statFs.getBlockSize();
		long blocks = statFs.getAvailableBlocks();
		internalFreeSize = blocks * blockSize;
		
		return internalFreeSize;
	}
	
	public static String getSdCardUsedSpaceText(){
		String sdCardUsedSpace = "Error";
		
		if (isSdCardMounted()) {
			StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
			long totalBlockCount = statFs.getBlockCount();
			long totalBlockSize = statFs.getBlockSize();
			long totalSdSize = totalBlockCount * totalBlockSize;
			long availableBlocks = statFs.getAvailableBlocks();
			long availableBlockSize = statFs.getBlockSize();
			long availableSize = availableBlocks * availableBlockSize;
			// Used space is total minus available, and Math.abs keeps it non-negative. With 1,000
			// total and 250 available blocks of 4096 bytes, used is 750 × 4096 = 3,072,000 bytes,
			// then formatted for display.
			long usedSize = Math.abs(totalSdSize- availableSize);
			sdCardUsedSpace = Formatter.formatFileSize(appContext, usedSize);
		}
		
		return sdCardUsedSpace;
	}
	
	public static String getInternalUsedSpaceText(){
		String internalUsedSpace = "Error";
		
		// With no mount check here, the initial "Error" is replaced whenever StatFs and formatting
		// succeed.
		StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
		long totalBlockCount = statFs.getBlockCount();
		long totalBlockSize = statFs.getBlockSize();
		long totalSize = totalBlockCount * totalBlockSize;
		long availableBlocks = statFs.getAvailableBlocks();
		long availableBlockSize = statFs.getBlockSize();
		long availableSize = availableBlocks * availableBlockSize;
		long usedSize = Math.abs(totalSize - availableSize);
		internalUsedSpace = Formatter.formatFileSize(appContext, usedSize);
		
		return internalUsedSpace;
	}

	public static long getSdCardTotalSpace() {
		long sdTotalSize = 0;
		
		if (isSdCardMounted()) {
			// Uses the total block count, not the available count, so this gives the card's
			// capacity.
			StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
			long sdBlockSize = statFs.getBlockSize();
			long sdBlocks = statFs.getBlockCount();
			sdTotalSize = sdBlockSize * sdBlocks;
		}
		
		return sdTotalSize;
	}
	
	public static long getInternalTotalSpace(){
		long internalTotalSize = 0;
		
		// Same product as getInternalFreeSpace, but over all blocks, giving the partition's full
		// size in bytes.
		StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
		long totalBlockSize = statFs.getBlockSize();
		long totalblocks = statFs.getBlockCount();
		internalTotalSize = totalBlockSize * totalblocks;
		
		return internalTotalSize;
	}
	
}
