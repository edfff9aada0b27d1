// Stand-in for the play-services device call record (renamed).
package app.task2;

public class SlaRecord {
}
