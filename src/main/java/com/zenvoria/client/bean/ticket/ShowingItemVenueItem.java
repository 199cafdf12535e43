/*
 * One venue of a film listing: address, id and name, and the dates that venue has showings on, in
 * a list that starts empty.
 */
package com.zenvoria.client.bean.ticket;

import java.io.Serializable;
import java.util.Vector;

public class ShowingItemVenueItem implements Serializable
{
	private static final long serialVersionUID = 1L;
	public String _venue_address;
	public String _venue_id;
	public String _venue_name;
	
	public Vector<ShowingItemVenueItemDate> _showingItemVenueItemDates = new Vector<ShowingItemVenueItemDate>();
}
