package com.cydetra.todayDating.model;

import com.cydetra.todayDating.network.result.RetroResultItem;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.Column;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.Model;

import java.io.Serializable;

/**
 * The server's answer at start, kept as a row of the AppLauncher table. version is set only when
 * a newer release exists.
 */
public class AppLauncher extends Model implements RetroResultItem {

	/**
	 * Changing this stops launcher objects serialized earlier from being read.
	 */
	private static final long serialVersionUID = -2208357402380137016L;

	public long timeStamp;
	/**
	 * Pay has no fields, so the stored value carries no data.
	 */
	@Column("PAY")
	public Pay pay;
	@Column("VERSION")
	public ClientVersion version;

	/**
	 * The payment set-up the server announces; no screen reads it yet.
	 */
	public static class Pay implements Serializable {

		private static final long serialVersionUID = 6608325340946917113L;
	}
}
