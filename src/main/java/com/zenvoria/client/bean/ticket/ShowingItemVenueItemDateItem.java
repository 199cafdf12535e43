/*
 * A serializable bean with no fields beyond its fixed serialVersionUID.
 */
package com.zenvoria.client.bean.ticket;

import java.io.Serializable;

public class ShowingItemVenueItemDateItem implements Serializable
{
	private static final long serialVersionUID = 1L;
}
