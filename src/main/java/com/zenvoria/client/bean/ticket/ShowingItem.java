/*
 * Film listing with its details kept as strings, plus a list of venues, each holding dates, each
 * holding showtime items. The venue list starts empty, so it can be filled or iterated with no
 * null check.
 */
package com.zenvoria.client.bean.ticket;

import java.io.Serializable;
import java.util.Vector;

public class ShowingItem implements Serializable
{
	private static final long serialVersionUID = 1L;
	public String _lang;
	public String _activity_id;
	public String _duration;
	public String _artist;
	public String _director;
	public String _introduction;
	public String _name;
	public String _score;
	public String _filmids;
	public String _open_date;
	public String _introd;
	
	public Vector<ShowingItemVenueItem> _showingItemVenueItems = new Vector<ShowingItemVenueItem>();
}
