/*
 * Carries one notification send job as Gson maps it from JSON. It holds the title and content, an
 * optional link, an image as a nested FileDTO, the target organization and person ids, the event
 * type, a send date string and whether the job was sent. Every member is a plain field with a
 * getter and setter; no method derives or checks a value. It extends BaseDTO and returns its own
 * rowId through the overridden getRowId.
 */
package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationSendJobDTO extends BaseDTO
{

    @Expose
    @SerializedName("content")
    public String content;

    /**
     * Boxed ids stay null when the key is absent, so callers must null-check before unboxing.
     */
    @Expose
    @SerializedName("eventTypeId")
    public Long eventTypeId;

    @Expose
    @SerializedName("image")
    public FileDTO image;

    @Expose
    @SerializedName("link")
    public String link;

    /**
     * A String id, unlike the numeric ids around it.
     */
    @Expose
    @SerializedName("notificationId")
    public String notificationId;

    @Expose
    @SerializedName("organizationId")
    public Long organizationId;

    @Expose
    @SerializedName("personId")
    public Long personId;

    /**
     * The JSON key is also "isSend"; the accessor is isSend() and the setter setSend().
     */
    @Expose
    @SerializedName("isSend")
    public boolean isSend;

    @Expose
    @SerializedName("rowId")
    public Long rowId;

    /**
     * Kept as the server's string; nothing here parses it.
     */
    @Expose
    @SerializedName("sendDate")
    public String sendDate;

    @Expose
    @SerializedName("title")
    public String title;

    public String getContent()
    {
        return content;
    }

    public Long getEventTypeId()
    {
        return eventTypeId;
    }

    public FileDTO getImage()
    {
        return image;
    }

    public String getLink()
    {
        return link;
    }

    public String getNotificationId()
    {
        return notificationId;
    }

    public Long getOrganizationId()
    {
        return organizationId;
    }

    public Long getPersonId()
    {
        return personId;
    }

    /**
     * Overrides BaseDTO's getRowId to return this class's own rowId field.
     */
    @Override
    public Long getRowId()
    {
        return rowId;
    }

    public String getSendDate()
    {
        return sendDate;
    }

    public String getTitle()
    {
        return title;
    }

    public boolean isSend()
    {
        return isSend;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setEventTypeId(Long eventTypeId)
    {
        this.eventTypeId = eventTypeId;
    }

    public void setImage(FileDTO image)
    {
        this.image = image;
    }

    public void setLink(String link)
    {
        this.link = link;
    }

    public void setNotificationId(String notificationId)
    {
        this.notificationId = notificationId;
    }

    public void setOrganizationId(Long organizationId)
    {
        this.organizationId = organizationId;
    }

    public void setPersonId(Long personId)
    {
        this.personId = personId;
    }

    public void setRowId(Long rowId)
    {
        this.rowId = rowId;
    }

    public void setSend(boolean send)
    {
        isSend = send;
    }

    public void setSendDate(String sendDate)
    {
        this.sendDate = sendDate;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
