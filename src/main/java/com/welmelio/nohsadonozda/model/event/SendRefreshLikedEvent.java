/*
 * Same constants and target string as SendRefreshEvent but with no LotteryDTO: to carries the
 * target, plus either an id or an isRefresh flag.
 */
package com.welmelio.nohsadonozda.model.event;

public class SendRefreshLikedEvent {
    public static final String SendedMsg = "SendedMsg";
    public static final String favList = "favList";
    public static final String lotteryList = "lotteryList";
    public static final String profile = "profile";
    public static final String historyTicket = "historyTicket";
    public boolean isRefresh;
    public String to;
    public int id;

    /**
     * The parameter hides the favList constant and is stored as to; isRefresh stays false.
     */
    public SendRefreshLikedEvent(int id, String favList) {
        this.to = favList;
        this.id = id;
    }

    public SendRefreshLikedEvent(boolean isRefresh, String to) {
        this.isRefresh = isRefresh;
        this.to = to;
    }
}
