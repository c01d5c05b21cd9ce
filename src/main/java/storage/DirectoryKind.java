/*
 * The mapping goes by ordinal, so inserting or reordering constants changes the folder of every
 * later kind; the folder table in CompatHolderTest must move with it.
 */
package storage;

/**
 * The folder kinds that CompatHolder.getExternalDirectory maps to a folder, by ordinal.
 */
public enum DirectoryKind {
    AUDIO, CACHE, CONFIG, DATA, LOCAL_DATA, DOCUMENT, DOWNLOAD, PICTURE, PUBLIC, VIDEO, RESOURCE, TEMP,
    APP_CONFIG, APP_DATA, APP_LOCAL_DATA, APP_CACHE, APP_LOG, DESKTOP, EXECUTABLE, FONT, HOME, RUNTIME,
    TEMPLATE
}
