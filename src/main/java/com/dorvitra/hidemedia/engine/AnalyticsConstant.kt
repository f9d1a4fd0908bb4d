/*
 * Gathers the event name strings used when logging analytics, as compile-time constants so every
 * call site shares one spelling. The values are free text that mixes spaces, underscores and
 * letter case, so an event is matched only by its exact string, and changing a value changes the
 * name sent for that event.
 */
package com.dorvitra.hidemedia.engine

object AnalyticsConstant {

    //permission basic event
    const val EVENT_PERMISSION_GRANTED = "permission granted screen"
    const val EVENT_PERMISSION_DENIED = "permission denied screen"


    /**
     * Lock events, one constant per media kind for image, audio and video.
     */
    const val EVENT_IMAGE_LOCKED_ITEM = "image locked"
    const val EVENT_AUDIO_LOCKED_ITEM = "audio locked"
    const val EVENT_VIDEO_LOCKED_ITEM = "video locked"

    //home event action
    const val EVENT_HOME = "Home"
    const val EVENT_VAULT = "Vault"
    const val EVENT_MOVING_BOX = "moving box"
    const val EVENT_CALCULATOR = "Calculator"
    const val EVENT_SETTINGS = "Settings"
    const val EVENT_PERMISSION_WELCOME_SCREEN = "permission granted event from welcome page"
    const val EVENT_PERMISSION_PAGE_SCREEN = "permission page event from in app permission dialog"

    //permission advanced
    const val EVENT_PERMISSION_ACTIVITY_SCREEN = "permission from activity"
    const val EVENT_PERMISSION_SETTING_SCREEN = "permission granted setting screen from in app permission dialog"
    const val EVENT_PERMISSION_SETTING_MEDIA_SCREEN = "permission granted setting screen from media section"
    const val EVENT_FILES_PERMISSION_SETTING_SCREEN = "permission granted setting screen from file section"


    //Image Event Actions
    const val EVENT_IMAGE = "IMAGE"
    /**
     * Image operation events use snake_case values, while the click events below prefix theirs
     * with imageButton_ or imageLayout_.
     */
    const val EVENT_IMAGE_MOVE = "image_move"
    const val EVENT_IMAGE_COPY = "image_copy"
    const val EVENT_IMAGE_UPDATED = "image_is_updated"
    const val EVENT_IMAGE_DELETED = "image_is_deleted"
    const val EVENT_IMAGE_REMOVE = "image_remove_line"


    //ClickEvents
    const val EVENT_IMAGE_LAYOUT_CLICK = "imageLayout_click"
    const val EVENT_IMAGE_REMOVE_CLICK = "imageButton_remove"
    const val EVENT_IMAGE_MOVE_CLICK = "imageButton_move_line"
    const val EVENT_IMAGE_SELECT_ALL_CLICK = "imageButton_selectAll"
    const val EVENT_IMAGE_COPY_CLICKED = "imageButton_copy_clicked"
    const val EVENT_IMAGE_UNHIDE_CLICKED = "imageButton_unhideClicked"
    const val EVENT_IMAGE_SHARE_CLICKED = "imageButton_share_clicked"
    const val EVENT_IMAGE_UN_SELECT_ALL = "imageButton_unselect_all"
    const val EVENT_IMAGE_REFUND_BTN_CLICKED = "imageButton_refund_btn"
    const val EVENT_IMAGE_SETTINGS_CLICKED = "imageButton_settings_btn"
    /**
     * Group-by events use plain phrases with spaces, except the all-groups value, which uses
     * underscores.
     */
    const val EVENT_IMAGE_DETECTION_CLICKED = "imageButton_detection_clicked"
    //GroupBy Event Actions
    const val EVENT_ALL_IMAGE_GROUP = "all_groups_images"
    const val EVENT_SINGLE_IMAGE_GROUP = "single image group"
    const val EVENT_IMAGE_UNHIDED = "image is unhided"



    /**
     * Section name in upper case, matching the EVENT_IMAGE and EVENT_AUDIO values.
     */
    const val EVENT_VIDEO = "VIDEO"


   //Audio Events
    const val EVENT_AUDIO = "AUDIO"


    //Texts Events
    const val EVENT_HIDDEN_TEXT_UPDATED = " hidden text is updated"
   /**
    * This value and the one above begin with a space, which is kept as part of the event string.
    */
   const val EVENT_TEXT_TABS = " Text tabs are visible"
    const val EVENT_TEXT_ITEM_CLICKED = " Text clicked"
    /**
     * These two values share an end_ prefix that no other event here uses.
     */
    const val EVENT_UPDATED_CATEGORY_CLICK = "end_updatedCategory_layout_clicked"
    const val EVENT_SORTED_IMAGE_COLLECTION = "end_sorted_by_collection_of_images"





    const val EVENT_DOCUMENT_PATH = ""
   }
