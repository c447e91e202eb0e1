package com.cydetra.todayDating.model;

import java.io.Serializable;

/**
 * One package on sale. name, attach, each and priceSum are display texts; special 600201 marks
 * the package with a badge; mobile says whether a phone number is needed.
 */
public class PayData implements Serializable {

	private static final long serialVersionUID = -3412957446407780623L;

	public int id;
	public String name;
	public String attach;
	public String each;
	public String priceSum;
	public int special;
	public String orderTitle;
	/**
	 * Being a double, the amount in yuan may carry rounding error.
	 */
	public double priceYuan;
	public boolean mobile;
}
