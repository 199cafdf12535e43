/*
 * Holds six named int constants that all share the upper bits 0x7f0b; abc_max_action_buttons holds
 * the lowest, 0x7f0b0000, although it is declared third.
 */
package com.seldarel;

public final class R$integer {
    public final static int abc_config_activityDefaultDur=0x7f0b0001;
    public final static int abc_config_activityShortDur=0x7f0b0002;
    public final static int abc_max_action_buttons=0x7f0b0000;
    public final static int cancel_button_image_alpha=0x7f0b0003;
    public final static int default_circle_indicator_orientation=0x7f0b0004;
    public final static int status_bar_notification_info_maxnum=0x7f0b0005;
}
