package e7;

import app.function.p;

/**
 * Combines f_2 with app.function.p and declares no members of its own.
 */
public interface g_2 extends f_2, p {
}
