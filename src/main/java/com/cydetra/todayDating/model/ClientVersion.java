package com.cydetra.todayDating.model;

import java.io.Serializable;

/**
 * A newer release of the app: where to download it, what changed, and whether it must be taken.
 */
public class ClientVersion implements Serializable {

	/**
	 * Must stay fixed, or version objects serialized earlier cannot be read.
	 */
	private static final long serialVersionUID = 2874106523398254409L;

	public String url;
	public String detail;
	public boolean forced;
}
