/*
 * One show date at a venue and the list of showtime items on that date, which starts empty.
 */
package com.zenvoria.client.bean.ticket;

import java.io.Serializable;
import java.util.Vector;

public class ShowingItemVenueItemDate implements Serializable
{
	private static final long serialVersionUID = 1L;
	public String _show_date;
	
	public Vector<ShowingItemVenueItemDateItem> _showingItemVenueItemDateItems = new Vector<ShowingItemVenueItemDateItem>();
}
