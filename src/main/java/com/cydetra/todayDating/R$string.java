package com.cydetra.todayDating;

/**
 * Constant table that maps each string name to its packed Android resource id. Every value follows
 * the 0xPPTTEEEE layout: PP=0x7f is the application package, TT=0x06 is the type slot these
 * strings occupy, and EEEE is the entry index within that type. The fields are static final int
 * compile-time constants, so javac copies the numbers into every class that reads them. Editing a
 * value here without recompiling those callers leaves them holding the old id.
 */
public final class R$string {

	/**
	 * Entry indexes run from 0x0000 here to 0x012b on the last field, which is 0 through 299. That
	 * is exactly one value for each of the 300 fields, with no gaps and no value shared. A
	 * hand-added constant must take an unused index inside the 0x7f06 range. Reusing an index
	 * makes two names resolve to the same string.
	 */
	public static final int abc_action_bar_home_description=0x7f060000;
	public static final int abc_action_bar_home_description_format=0x7f060001;
	public static final int abc_action_bar_home_subtitle_description_format=0x7f060002;
	public static final int abc_action_bar_up_description=0x7f060003;
	public static final int abc_action_menu_overflow_description=0x7f060004;
	public static final int abc_action_mode_done=0x7f060005;
	public static final int abc_activity_chooser_view_see_all=0x7f060006;
	public static final int abc_activitychooserview_choose_application=0x7f060007;
	/**
	 * The pair of _off/_on entries sits at 0x08 and 0x09. The next abc_ entry in declaration order
	 * does not continue at 0x0a, because the fields are listed by name and not by id.
	 */
	public static final int abc_capital_off=0x7f060008;
	public static final int abc_capital_on=0x7f060009;
	/**
	 * The font-family block jumps to 0x1b through 0x26, ahead of abc_search_hint at 0x0a below it.
	 * Declaration order is alphabetical, so neighbouring lines need not have neighbouring ids.
	 * Never infer an id from the line above or below.
	 */
	public static final int abc_font_family_body_1_material=0x7f06001b;
	public static final int abc_font_family_body_2_material=0x7f06001c;
	public static final int abc_font_family_button_material=0x7f06001d;
	public static final int abc_font_family_caption_material=0x7f06001e;
	public static final int abc_font_family_display_1_material=0x7f06001f;
	public static final int abc_font_family_display_2_material=0x7f060020;
	public static final int abc_font_family_display_3_material=0x7f060021;
	public static final int abc_font_family_display_4_material=0x7f060022;
	public static final int abc_font_family_headline_material=0x7f060023;
	public static final int abc_font_family_menu_material=0x7f060024;
	public static final int abc_font_family_subhead_material=0x7f060025;
	public static final int abc_font_family_title_material=0x7f060026;
	/**
	 * The search entries drop back to 0x0a. The abc_ ids fill 0x00 through 0x14 without the font
	 * block, and the font block comes later at 0x1b.
	 */
	public static final int abc_search_hint=0x7f06000a;
	public static final int abc_searchview_description_clear=0x7f06000b;
	public static final int abc_searchview_description_query=0x7f06000c;
	public static final int abc_searchview_description_search=0x7f06000d;
	public static final int abc_searchview_description_submit=0x7f06000e;
	public static final int abc_searchview_description_voice=0x7f06000f;
	public static final int abc_shareactionprovider_share_with=0x7f060010;
	public static final int abc_shareactionprovider_share_with_application=0x7f060011;
	public static final int abc_toolbar_collapse_description=0x7f060012;
	/**
	 * From this point the ids climb by one per line in declaration order. They start at 0x27,
	 * which is entry 39, and run unbroken to 0x12b. Anything inserted alphabetically into this run
	 * would break that one-to-one stepping unless every later id moved with it.
	 */
	public static final int app_name=0x7f060027;
	public static final int appbar_scrolling_view_behavior=0x7f060028;
	public static final int bottom_sheet_behavior=0x7f060029;
	public static final int character_counter_pattern=0x7f06002a;
	/**
	 * The crop__ names, with their double underscore, hold 0x15 through 0x19. That is a block of
	 * five between the abc_ range and swipeback_back at 0x1a.
	 */
	public static final int crop__cancel=0x7f060015;
	public static final int crop__done=0x7f060016;
	public static final int crop__pick_error=0x7f060017;
	public static final int crop__saving=0x7f060018;
	public static final int crop__wait=0x7f060019;
	/**
	 * This name keeps its mixed case and has no td_ prefix. Its id, 0x2b, still lies in the
	 * contiguous run that began at app_name.
	 */
	public static final int glSysAppName=0x7f06002b;
	public static final int last_refresh=0x7f06002c;
	public static final int masker_state_no_data=0x7f06002d;
	public static final int masker_state_no_network_pullrefresh=0x7f06002e;
	public static final int masker_state_no_network_retry=0x7f06002f;
	/**
	 * The refresh entries 0x30 through 0x33 and the td_sys refresh entries 0x92 through 0x96 are
	 * distinct ids. Changing one set of texts does not change the other.
	 */
	public static final int pull_loading=0x7f060030;
	public static final int pull_to_refresh=0x7f060031;
	public static final int refreshing=0x7f060032;
	public static final int release_to_refresh=0x7f060033;
	/**
	 * These two ids, 0x13 and 0x14, sit right after the abc_ block. They are outside the run that
	 * begins at app_name, even though their names sort later.
	 */
	public static final int search_menu_title=0x7f060013;
	public static final int status_bar_notification_info_overflow=0x7f060014;
	/**
	 * Ids 0x1a and 0x1b meet here: this entry takes 0x1a, and the abc_font_family block resumes at
	 * 0x1b. Together they close the gap between the crop__ block and the sequential run.
	 */
	public static final int swipeback_back=0x7f06001a;
	public static final int td_clientDataIllegal=0x7f060034;
	public static final int td_clientUpdateProcessing=0x7f060035;
	public static final int td_clientUpdateQuit=0x7f060036;
	public static final int td_clientUserDefaultCity=0x7f060037;
	public static final int td_glEncounterDislike=0x7f060038;
	public static final int td_glEncounterDoYouLike=0x7f060039;
	public static final int td_glEncounterFinished=0x7f06003a;
	public static final int td_glEncounterLike=0x7f06003b;
	public static final int td_glGalleryErrorCreateFile=0x7f06003c;
	public static final int td_glGalleryErrorLackSpace=0x7f06003d;
	public static final int td_glGalleryErrorNoUrl=0x7f06003e;
	public static final int td_glGalleryNoImage=0x7f06003f;
	public static final int td_glGalleryPickerMax=0x7f060040;
	public static final int td_glGallerySaveSuccess=0x7f060041;
	public static final int td_glGallerySelectorAlbum=0x7f060042;
	public static final int td_glGallerySelectorAlbumLength=0x7f060043;
	public static final int td_glGallerySelectorCount=0x7f060044;
	public static final int td_glGallerySelectorPhoto=0x7f060045;
	public static final int td_glHomeEncounter=0x7f060046;
	public static final int td_glHomeMaster=0x7f060047;
	public static final int td_glHomeMessage=0x7f060048;
	public static final int td_glHomeMessageBubble=0x7f060049;
	public static final int td_glHomeNearby=0x7f06004a;
	public static final int td_glHomeRandomUserAccelerate=0x7f06004b;
	public static final int td_glHomeRandomUserCancel=0x7f06004c;
	public static final int td_glHomeRandomUserOK=0x7f06004d;
	public static final int td_glHomeRandomUserThank=0x7f06004e;
	public static final int td_glHomeRandomUserTitle=0x7f06004f;
	public static final int td_glHomeRecommend=0x7f060050;
	public static final int td_glHomeUserCenter=0x7f060051;
	/**
	 * The td_gl_ names with a trailing underscore sort before td_glEncounter in some orders and
	 * after it in others. Here they follow td_glHomeUserCenter with ids 0x52 through 0x57. Look
	 * fields up by name and never by position.
	 */
	public static final int td_gl_Cancel=0x7f060052;
	public static final int td_gl_Done=0x7f060053;
	public static final int td_gl_OK=0x7f060054;
	public static final int td_gl_Save=0x7f060055;
	public static final int td_gl_Send=0x7f060056;
	public static final int td_gl_Warn=0x7f060057;
	public static final int td_memberPayCash=0x7f060058;
	public static final int td_memberPayConfirm=0x7f060059;
	public static final int td_memberPayDetail=0x7f06005a;
	public static final int td_memberPayMobile=0x7f06005b;
	public static final int td_memberPayMode=0x7f06005c;
	public static final int td_memberPayModeAlipay=0x7f06005d;
	public static final int td_memberPayModeWx=0x7f06005e;
	public static final int td_memberPayProtocol=0x7f06005f;
	public static final int td_memberPayService=0x7f060060;
	public static final int td_messageCompleteInfo=0x7f060061;
	public static final int td_messageConverseDefaultInboxText=0x7f060062;
	public static final int td_messageConverseRed=0x7f060063;
	public static final int td_messageConverseRedHintGet=0x7f060064;
	public static final int td_messageConverseRedHintOpened=0x7f060065;
	public static final int td_messageConverseRedHintUsed=0x7f060066;
	public static final int td_messageConverseRedName=0x7f060067;
	public static final int td_messageConverseRedRead=0x7f060068;
	public static final int td_messageConverseVoicePlayError=0x7f060069;
	public static final int td_messageConverseWaitingForReply=0x7f06006a;
	/**
	 * The name says Color, but this field is still a string id in the 0x7f06 type slot like every
	 * other field in this class.
	 */
	public static final int td_messageLastMessageColor=0x7f06006b;
	public static final int td_messageRead=0x7f06006c;
	public static final int td_messageReplyAndContact=0x7f06006d;
	public static final int td_messageReplyHint=0x7f06006e;
	public static final int td_messageSend=0x7f06006f;
	public static final int td_messageUnReadRemind=0x7f060070;
	public static final int td_payActiveBanner=0x7f060071;
	public static final int td_payActiveCondition=0x7f060072;
	public static final int td_payActiveConditionContent=0x7f060073;
	public static final int td_payActiveDetail=0x7f060074;
	public static final int td_payActiveDetailShort=0x7f060075;
	public static final int td_payActiveEnding=0x7f060076;
	public static final int td_payActiveIntro=0x7f060077;
	public static final int td_payActiveNameList=0x7f060078;
	public static final int td_payActiveNameListFormat=0x7f060079;
	public static final int td_payActiveQualification=0x7f06007a;
	public static final int td_payActiveQualificationContent=0x7f06007b;
	public static final int td_payActiveRule=0x7f06007c;
	public static final int td_payActiveRuleContent=0x7f06007d;
	public static final int td_payActiveSubBanner=0x7f06007e;
	public static final int td_payActiveTitle=0x7f06007f;
	public static final int td_payActiveValuable=0x7f060080;
	public static final int td_payAliPriceUnit=0x7f060081;
	public static final int td_payMemberPrivilege=0x7f060082;
	public static final int td_payMemberPrivilegeAvatar=0x7f060083;
	public static final int td_payMemberPrivilegeDiamonds=0x7f060084;
	public static final int td_payMemberPrivilegeFree=0x7f060085;
	public static final int td_payMemberPrivilegeIdentity=0x7f060086;
	public static final int td_payMemberPrivilegeRecommend=0x7f060087;
	public static final int td_payMemberPrivilegeStick=0x7f060088;
	public static final int td_payMemberTitle=0x7f060089;
	public static final int td_payProtocolContent=0x7f06008a;
	public static final int td_payProtocolTitle=0x7f06008b;
	public static final int td_payResultFail=0x7f06008c;
	public static final int td_payResultSuccess=0x7f06008d;
	public static final int td_payWxCallbackMsg=0x7f06008e;
	public static final int td_sysCrashCollect=0x7f06008f;
	public static final int td_sysNetworkBroken=0x7f060090;
	public static final int td_sysNetworkNoData=0x7f060091;
	public static final int td_sysPullToLoading=0x7f060092;
	public static final int td_sysPullToRefresh=0x7f060093;
	public static final int td_sysQuitApp=0x7f060094;
	public static final int td_sysRefreshing=0x7f060095;
	public static final int td_sysReleaseToRefresh=0x7f060096;
	public static final int td_sysVersionDownloading=0x7f060097;
	/**
	 * This field has id 0x98 and sits next to td_sysVersionDownloading at 0x97. They are separate
	 * entries, so each resolves to its own text.
	 */
	public static final int td_sysVersionDownloadingPercent=0x7f060098;
	public static final int td_sysVersionNewIssue=0x7f060099;
	public static final int td_sysVersionProgress=0x7f06009a;
	public static final int td_sysVersionSkip=0x7f06009b;
	public static final int td_sysVersionStart=0x7f06009c;
	public static final int td_ucAbout=0x7f06009d;
	public static final int td_ucAboutClientVersion=0x7f06009e;
	public static final int td_ucAboutCopyright=0x7f06009f;
	public static final int td_ucFeedback=0x7f0600a0;
	public static final int td_ucFeedbackHintContent=0x7f0600a1;
	public static final int td_ucFeedbackHintMobile=0x7f0600a2;
	public static final int td_ucFeedbackLackContent=0x7f0600a3;
	public static final int td_ucFeedbackSuccess=0x7f0600a4;
	public static final int td_ucHintAlbumMaxUpload=0x7f0600a5;
	public static final int td_ucInfoAccount=0x7f0600a6;
	public static final int td_ucInfoAgeFormat=0x7f0600a7;
	/**
	 * Numbered variants such as ...Format2 and ...Format3 are independent entries with their own
	 * ids. The suffix has no effect on resolution.
	 */
	public static final int td_ucInfoAgeFormat2=0x7f0600a8;
	public static final int td_ucInfoAgeYear=0x7f0600a9;
	public static final int td_ucInfoBase=0x7f0600aa;
	public static final int td_ucInfoBirthdayDate=0x7f0600ab;
	public static final int td_ucInfoBirthdayFormat=0x7f0600ac;
	public static final int td_ucInfoBirthdayMonth=0x7f0600ad;
	public static final int td_ucInfoBlood=0x7f0600ae;
	public static final int td_ucInfoBloodFormat=0x7f0600af;
	public static final int td_ucInfoConstellation=0x7f0600b0;
	public static final int td_ucInfoDistance=0x7f0600b1;
	public static final int td_ucInfoDistanceFormat=0x7f0600b2;
	public static final int td_ucInfoFavor=0x7f0600b3;
	public static final int td_ucInfoFavorFormat=0x7f0600b4;
	public static final int td_ucInfoHeightFormat=0x7f0600b5;
	public static final int td_ucInfoHeightFormat2=0x7f0600b6;
	public static final int td_ucInfoHeightFormat3=0x7f0600b7;
	public static final int td_ucInfoInterval=0x7f0600b8;
	public static final int td_ucInfoLessThan=0x7f0600b9;
	public static final int td_ucInfoMoreThan=0x7f0600ba;
	public static final int td_ucInfoPersonality=0x7f0600bb;
	public static final int td_ucInfoPersonalityFormat=0x7f0600bc;
	public static final int td_ucInfoStatus=0x7f0600bd;
	public static final int td_ucInfoSummary=0x7f0600be;
	public static final int td_ucInfoUnLimited=0x7f0600bf;
	public static final int td_ucInfoWeightFormat=0x7f0600c0;
	public static final int td_ucInfoWeightFormat2=0x7f0600c1;
	public static final int td_ucInfoWilling=0x7f0600c2;
	public static final int td_ucInfoZodiac=0x7f0600c3;
	public static final int td_ucInfoZodiacFormat=0x7f0600c4;
	public static final int td_ucQaHint=0x7f0600c5;
	public static final int td_ucQaProgress=0x7f0600c6;
	public static final int td_ucRegisterError=0x7f0600c7;
	public static final int td_ucRegisterSuccess=0x7f0600c8;
	public static final int td_ucSetting=0x7f0600c9;
	public static final int td_ucSettingAboutUs=0x7f0600ca;
	public static final int td_ucSettingCheckUpdates=0x7f0600cb;
	public static final int td_ucSettingFeedback=0x7f0600cc;
	public static final int td_ucSettingHelp=0x7f0600cd;
	public static final int td_ucSettingSecurity=0x7f0600ce;
	public static final int td_ucSettingSecurityTitle=0x7f0600cf;
	public static final int td_ucSettingSignOut=0x7f0600d0;
	public static final int td_userAlbumSize=0x7f0600d1;
	public static final int td_userBaseAcceptBaby=0x7f0600d2;
	public static final int td_userBaseAcceptClose=0x7f0600d3;
	public static final int td_userBaseAcceptDistance=0x7f0600d4;
	public static final int td_userBaseAcceptParent=0x7f0600d5;
	public static final int td_userBaseAge=0x7f0600d6;
	public static final int td_userBaseAlbum=0x7f0600d7;
	public static final int td_userBaseBirthday=0x7f0600d8;
	public static final int td_userBaseCareer=0x7f0600d9;
	public static final int td_userBaseCharming=0x7f0600da;
	public static final int td_userBaseCity=0x7f0600db;
	public static final int td_userBaseEducation=0x7f0600dc;
	public static final int td_userBaseFavor=0x7f0600dd;
	public static final int td_userBaseGenderFemale=0x7f0600de;
	public static final int td_userBaseGenderMale=0x7f0600df;
	public static final int td_userBaseHeight=0x7f0600e0;
	public static final int td_userBaseHouse=0x7f0600e1;
	public static final int td_userBaseMarriage=0x7f0600e2;
	public static final int td_userBaseNativePlace=0x7f0600e3;
	public static final int td_userBaseNeckName=0x7f0600e4;
	public static final int td_userBasePhotoChecking=0x7f0600e5;
	public static final int td_userBaseSalary=0x7f0600e6;
	public static final int td_userBaseTagHot=0x7f0600e7;
	public static final int td_userBaseTagNew=0x7f0600e8;
	public static final int td_userBaseTagRecommend=0x7f0600e9;
	public static final int td_userBaseTagVip=0x7f0600ea;
	public static final int td_userBaseUnknown=0x7f0600eb;
	public static final int td_userBaseUploadCamera=0x7f0600ec;
	public static final int td_userBaseUploadPhoto=0x7f0600ed;
	public static final int td_userBaseWeight=0x7f0600ee;
	public static final int td_userConditionAge=0x7f0600ef;
	public static final int td_userConditionAgeDown=0x7f0600f0;
	public static final int td_userConditionAgeUp=0x7f0600f1;
	public static final int td_userConditionCity=0x7f0600f2;
	public static final int td_userConditionContactMe=0x7f0600f3;
	public static final int td_userConditionDegree=0x7f0600f4;
	public static final int td_userConditionEnding=0x7f0600f5;
	public static final int td_userConditionHe=0x7f0600f6;
	public static final int td_userConditionHeight=0x7f0600f7;
	public static final int td_userConditionHeightDown=0x7f0600f8;
	public static final int td_userConditionHeightUp=0x7f0600f9;
	public static final int td_userConditionSalary=0x7f0600fa;
	public static final int td_userConditionShe=0x7f0600fb;
	public static final int td_userConditionTip=0x7f0600fc;
	public static final int td_userConditionTipAge=0x7f0600fd;
	public static final int td_userConditionTipAge2=0x7f0600fe;
	public static final int td_userConditionTipCity=0x7f0600ff;
	public static final int td_userConditionTipUnLimit=0x7f060100;
	public static final int td_userFateListBottomHint=0x7f060101;
	public static final int td_userGreet=0x7f060102;
	public static final int td_userGreetBatch=0x7f060103;
	public static final int td_userGreetFirstVisible=0x7f060104;
	public static final int td_userGreetHintAlready=0x7f060105;
	public static final int td_userGreetHintBatchFully=0x7f060106;
	public static final int td_userGreetHintBatchSuccess=0x7f060107;
	public static final int td_userGreetHintSuccess=0x7f060108;
	public static final int td_userHintEmptyNeckName=0x7f060109;
	public static final int td_userHintGreetSuccess=0x7f06010a;
	public static final int td_userHintGuideEncounter=0x7f06010b;
	public static final int td_userHintSignatureEmpty=0x7f06010c;
	public static final int td_userHintSignatureSuccess=0x7f06010d;
	public static final int td_userHintTagsLimited=0x7f06010e;
	public static final int td_userHintUploadAvatarChecking=0x7f06010f;
	public static final int td_userHintUploadAvatarSuccess=0x7f060110;
	public static final int td_userHintUploadError=0x7f060111;
	public static final int td_userMasterBase=0x7f060112;
	public static final int td_userMasterCondition=0x7f060113;
	public static final int td_userMasterMemberCenter=0x7f060114;
	public static final int td_userMasterMemberService=0x7f060115;
	public static final int td_userMasterPercent=0x7f060116;
	public static final int td_userMasterSetting=0x7f060117;
	public static final int td_userMasterSignature=0x7f060118;
	public static final int td_userMasterTags=0x7f060119;
	public static final int td_userRegisterOK=0x7f06011a;
	public static final int td_userRegisterProtocol=0x7f06011b;
	public static final int td_userRegisterProtocolContent=0x7f06011c;
	public static final int td_userRegisterProtocolTitle=0x7f06011d;
	public static final int td_userStatusMember=0x7f06011e;
	public static final int td_userStatusOffline=0x7f06011f;
	public static final int td_userStatusOnline=0x7f060120;
	public static final int td_userSummaryAge=0x7f060121;
	public static final int td_userSummaryBlood=0x7f060122;
	public static final int td_userSummaryCareer=0x7f060123;
	public static final int td_userSummaryCity=0x7f060124;
	public static final int td_userSummaryDegree=0x7f060125;
	public static final int td_userSummaryHe=0x7f060126;
	public static final int td_userSummaryHeight=0x7f060127;
	public static final int td_userSummarySalary=0x7f060128;
	public static final int td_userSummaryShe=0x7f060129;
	public static final int td_userSummaryWeight=0x7f06012a;
	/**
	 * This is the highest entry, at 0x12b, which is index 299. The next free index in this type
	 * would be 0x12c, that is 0x7f06012c.
	 */
	public static final int td_userSummaryZodiac=0x7f06012b;

}
