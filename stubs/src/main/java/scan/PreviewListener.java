// Stand-in for the barcode scanner library's preview listener (renamed package).
package scan;

public interface PreviewListener {
}
