package com.cydetra.todayDating.network.result;

import java.io.Serializable;

/**
 * Marks a class that the server sends as the items of a {@link RetroResult}.
 */
public interface RetroResultItem extends Serializable {
}
