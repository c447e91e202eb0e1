package com.cydetra.todayDating.activity;

/**
 * NORMAL saves photos, CHECK and CHECK_IGNORE toggle selection, and SHOW hides the select button.
 */
public enum GalleryHdActivity$Builder$FACE {

    NORMAL, CHECK, CHECK_IGNORE, SHOW;

}
