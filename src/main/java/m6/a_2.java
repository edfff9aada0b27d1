package m6;

/**
 * Function marker that e7.e_2 extends; it declares no members.
 */
public interface a_2 {
}
