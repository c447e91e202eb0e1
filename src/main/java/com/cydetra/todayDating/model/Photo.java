package com.cydetra.todayDating.model;

import com.cydetra.todayDating.conf.IApiType;

import java.io.Serializable;

/**
 * A picture: on the server (id, url, review status) or on the device (path, selected in the
 * gallery).
 */
public class Photo implements Serializable {

	private static final long serialVersionUID = -1927365406121738113L;

	public int id;
	public String path;
	public String url;
	public IApiType.User.PHOTO_STATUS status;
	/**
	 * Gallery selection kept on the picture itself, not in a separate list.
	 */
	public boolean selected;
}
