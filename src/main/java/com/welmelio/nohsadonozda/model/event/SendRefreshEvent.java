/*
 * Event naming a refresh target in to, usually one of the string constants below, with either an
 * id or an isRefresh flag and an optional LotteryDTO.
 */
package com.welmelio.nohsadonozda.model.event;

import com.welmelio.nohsadonozda.model.LotteryDTO;

public class SendRefreshEvent {
    public static final String SendedMsg = "SendedMsg";
    public static final String favList = "favList";
    public static final String lotteryList = "lotteryList";
    public static final String profile = "profile";
    public static final String historyTicket = "historyTicket";
    public boolean isRefresh;
    public String to;
    public int id;
    public LotteryDTO dto;

    /**
     * This parameter hides the favList constant; whatever string is passed becomes to, and
     * isRefresh stays false.
     */
    public SendRefreshEvent(int id, String favList) {
        this.to = favList;
        this.id = id;
    }

    public SendRefreshEvent(boolean isRefresh, String to) {
        this.isRefresh = isRefresh;
        this.to = to;
    }

    public SendRefreshEvent(boolean isRefresh, String to, LotteryDTO lotteryDTO) {
        this.isRefresh = isRefresh;
        this.to = to;
        this.dto = lotteryDTO;
    }
}
