/*
 * Plain mutable record pairing a path and a size with a list of child records.
 */
package data.model;

import java.util.List;

import entity.RecordEntity;

public class FileEntry {
    public String path;
    public long size;
    public List<RecordEntity> children;
}
