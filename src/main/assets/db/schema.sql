-- Schema of the app database (IDatabaseConfig.DATABASE_NAME), run once by
-- DataBaseHelper.createDataBase before it inserts db/seed.json.
-- DbConnection reads the ebook, category and caching tables BY COLUMN POSITION
-- (the numbers below): never reorder, insert or remove columns.
-- DataBaseHelper drops everything from two dashes to the end of a line and splits
-- the rest on semicolons, so a statement must not contain either.

CREATE TABLE ebook (
    id INTEGER PRIMARY KEY AUTOINCREMENT,     -- 0
    title TEXT,                               -- 1
    author TEXT,                              -- 2
    publisher TEXT,                           -- 3
    description TEXT,                         -- 4
    attachment TEXT,                          -- 5  asset path (bundled) or URL (downloaded)
    categoryId INTEGER,                       -- 6
    image TEXT,                               -- 7  asset path (bundled) or image file name
    view_count INTEGER NOT NULL DEFAULT 0,    -- 8
    is_feature INTEGER NOT NULL DEFAULT 0,    -- 9
    is_hot INTEGER NOT NULL DEFAULT 0,        -- 10
    is_top INTEGER NOT NULL DEFAULT 0,        -- 11
    created_date TEXT,                        -- 12 yyyy-MM-dd HH:mm:ss
    modified_date TEXT,                       -- 13 yyyy-MM-dd HH:mm:ss
    type TEXT,                                -- 14 ebook, audio, video, youtube
    is_new INTEGER NOT NULL DEFAULT 0,        -- 15 1 = saved from the server, 0 = bundled
    status INTEGER NOT NULL DEFAULT 1,        -- 16
    book_id INTEGER UNIQUE,                   -- 17 the book's id, so saving it again replaces the row
    category_name TEXT,                       -- 18
    is_history INTEGER NOT NULL DEFAULT 0,    -- 19
    is_bookmark INTEGER NOT NULL DEFAULT 0    -- 20
);

CREATE TABLE category (
    id INTEGER PRIMARY KEY,                   -- 0
    name TEXT,                                -- 1
    image TEXT,                               -- 2
    description TEXT,                         -- 3
    status INTEGER NOT NULL DEFAULT 1,        -- 4
    "order" INTEGER NOT NULL DEFAULT 0        -- 5
);

CREATE TABLE caching (
    id INTEGER PRIMARY KEY AUTOINCREMENT,     -- 0
    request TEXT UNIQUE,                      -- 1 the API action (StringUtil.getAction)
    response TEXT,                            -- 2
    time_updated TEXT                         -- 3
);
