/*
 * Maps ColumnType constants to the integers 0, 1 and 2 in both directions, with an exception for
 * any value or type outside the table.
 */
package app.priority;

import android.util.SparseArray;

import app.model.ColumnType;
import util.StringOps;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
  public final static HashMap valueByPriority;

  static {
    valueByPriority = new HashMap();
    valueByPriority.put(ColumnType.DEFAULT, Integer.valueOf(0));
    valueByPriority.put(ColumnType.VERY_LOW, Integer.valueOf(1));
    valueByPriority.put(ColumnType.HIGHEST, Integer.valueOf(2));
  }

  public static final SparseArray priorityByValue;

  static {
    priorityByValue = new SparseArray();
    // This runs after the block above, because static initializers run in source order, so
    // valueByPriority is already filled here.
    for (ColumnType priority : (Set<ColumnType>) valueByPriority.keySet()) {
      priorityByValue.append(((Integer) valueByPriority.get(priority)).intValue(), priority);
    }
  }

  public static ColumnType fromValue(int id) {
    ColumnType priority = (ColumnType) priorityByValue.get(id);
    if (priority == null) {
      // An integer other than 0, 1 or 2 raises IllegalArgumentException.
      throw new IllegalArgumentException(StringOps.appendInt("Unknown Priority for value ", id));
    } else {
      return priority;
    }
  }

  public static int toValue(ColumnType p) {
    Integer value = (Integer) valueByPriority.get(p);
    if (value == null) {
      // A ColumnType outside the table, or null, raises IllegalStateException.
      throw new IllegalStateException("PriorityMapping is missing known Priority value " + p);
    } else {
      return value.intValue();
    }
  }
}
