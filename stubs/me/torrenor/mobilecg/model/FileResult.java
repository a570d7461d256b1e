// Stand-in for the vendor SDK's upload result, written for this project; not the vendor's code.
package me.torrenor.mobilecg.model;

/**
 * Read from the upload response JSON: {"fileUrl": "..."}.
 */
public class FileResult {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
