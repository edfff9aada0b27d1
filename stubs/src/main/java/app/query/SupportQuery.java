// Stand-in for the database library's query interface (renamed package).
package app.query;

public interface SupportQuery {
}
