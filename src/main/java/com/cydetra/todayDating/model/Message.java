package com.cydetra.todayDating.model;

import java.io.Serializable;
import java.util.List;

/**
 * One message of a conversation. type: 50001 sent text, 50101 inbox text, 50102 question, 50103
 * question with voice, 50104 voice, 50105 red packet, 50106 photo. detail holds the text, or the
 * voice or photo URL; photo is the sender's picture.
 */
public class Message implements Serializable {

	private static final long serialVersionUID = 8104447125591052093L;

	/**
	 * The red card's number, which opening it sends.
	 */
	public int id;
	public int type;
	public String detail;
	public long timeStamp;
	public String photo;
	public int userGender;
	public String userName;
	public boolean system;
	/**
	 * 50301 unopened, 50302 opened, 50303 refunded.
	 */
	public int redStatus;
	/**
	 * The choices of a question. Each answerDesc is the reply sent when that choice is picked.
	 */
	public List<PropertyOption> questionList;
}
