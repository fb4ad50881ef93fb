/*
 * Collects the static settings the app shares: ad and store identifiers, preference and
 * intent-extra keys, storage folder and file naming, and the edition flags. Other classes read
 * these directly as statics. MY_INTERSTITIAL_UNIT_ID, isTEST, VER and APP_BUILD are not final, so
 * code can reassign them while the app runs.
 */
package com.obbemex.videolocker;

import com.obbemex.houseads2.library.store.StoreManager;

public class Constants {
	
	
	public static final String ADMOB_PUBLISHER = "YOUR_ADMOB_PUBLISHER_ID";
	public static String MY_INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_UNIT_ID";
	
	public static final boolean MULTILANGUAGE_ON = false;
	public static final boolean ANALYTICS_ON = false;

	public static final String FACEBOOK_PLACEMENT_ID = "";

    public static final int ERR_COUNT_MAX = 5;
	
	
	public static final String MK ="OvlICzZp7JDPlbuUpt7jwC0TxFXThm2P6rZO/IfP";
    public static final String MP = "K/JFSGE54oX8q+M=";
    public static final String OM = "recovery@mail.example";
    
    public static final String PHOTO_LOCKER_PACKAGE = "com.obbemex.photoLocker10";
	public static final String PHOTO_LOCKER_CLASS_NAME = "com.obbemex.photoLocker10.PhotoLocker";
	
	
    public static final String DEFAULT_EMAIL = "owner@mail.example";

    
    /**
     * Each folder name begins with a dot, which hides it from default listings on Unix-like file
     * systems. The video and generic folder constants hold the same string, so they name one
     * directory.
     */
    public static final String IMAGE_FOLDER_STORAGE = ".PL";
    public static final String VIDEO_FOLDER_STORAGE = ".VL";
    public static final String FOLDER_STORAGE = ".VL";

    public static final String THUMBS_PATH = ".thumbs";

    /**
     * Callers must use these constants rather than the field names as keys, since
     * INTENT_PICTURE_ARRAY_ID holds "INTENT_PICTURE_ID".
     */
    public static final String INTENT_ALBUM_PATH = "INTENT_ALBUM_PATH";
    public static final String INTENT_PICTURE_ARRAY_ID = "INTENT_PICTURE_ID";
    public static final String INTENT_SLIDE_SHOW = "INTENT_SLIDE_SHOW";
    public static final String INTENT_SELECTED_ITEM = "INTENT_SELECTED_ITEM";
    public static final String INTENT_BYPASS = "INTENT_BYPASS";

    /**
     * PREFS_KEY and PREFS_PHOTO_KEY hold the same string, so both read and write one preference
     * entry; PREFS_DONOT_SHOW is stored as "PREFS_HELP".
     */
    public static final String PREFS_KEY = "SECRET_KEY";
    public static final String PREFS_PHOTO_KEY = "SECRET_KEY";
    public static final String PREFS_INITIAL_SETUP = "PREFS_INITIAL_SETUP";
    public static final String PREFS_DONOT_SHOW = "PREFS_HELP";
    public static final String PREFS_SORT = "SORT_KEY";
    public static final String PREFS_THUMBNAIL_SIZE = "PREFS_THUMB_SIZE";
    public static final String PREFS_LAST_VIEW_VIDEO_ID = "LAST_VIEW_VIDEO_ID";
    public static final String PREFS_LAST_VIEW_FOLDER_ID = "LAST_VIEW_FOLDER_ID";
    public static final String PREFS_SLIDE_DELAY = "mSlideDelay";

    public static final String ENCRYPTED_FILE_EXTENSION = ".vl";
    public static final String CONFIG_NAME = ".config";

    public static final String FOLDER_ID = "folder_id";

    public static final String CUSTOM_INTENT_URI = "com.obbemex.photoLocker10.broadcast.main";
	public static final int SHORTEN_COUNT = 15;
    public static final boolean isDelete = true;
    public static final String QUERY_IMAGE = "image";
    public static final String QUERY_VIDEO = "video";
    public static final String QUERY_ALL = "all";

    public static final int INVALID_ID = -1;


    public static final String TSTORE_PID_LITE = "YOUR_TSTORE_PID_LITE";
	public static final String TSTORE_PID_PRO = "YOUR_TSTORE_PID_PRO";

    public static boolean isTEST = true;

    /**
     * AlbumContents tests VER against LITE when the video player returns: LITE shows an
     * interstitial, and any other value resets the video mode to IDLE.
     */
    public static StoreManager.VERSION VER = StoreManager.VERSION.LITE;
	public static StoreManager.STORE APP_BUILD = StoreManager.STORE.PLAY;

	public static final String VIDEO_LOCKER_PRO_PACKAGE = "com.obbemex.videolocker10jp";
	/**
	 * Built by appending VIDEO_LOCKER_PRO_PACKAGE to the store's details scheme, so changing the
	 * package constant changes this target; the two Samsung URIs below are built the same way from
	 * the seller ID and the package.
	 */
	public static final String MARKET_URI = "market://details?id=" + VIDEO_LOCKER_PRO_PACKAGE;
	public static final  String MARKET_URI_BY_OBBEMEX = "market://search?q=pub:\"Sample+Studio+Ltd.\"";

	public static final String SAMSUNG_SELLER_ID = "YOUR_SAMSUNG_SELLER_ID";
    public static final String SAMSUNG_SELLER_URI = "samsungapps://SellerDetail/" + SAMSUNG_SELLER_ID;
    public static final String SAMSUNG_APPSTORE_URI = "samsungapps://ProductDetail/" + VIDEO_LOCKER_PRO_PACKAGE;
}
