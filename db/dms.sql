-- The database of the app's web server and of getMethod: the BINs that Bin_Entry saves and BinFinder finds,
-- and All_BIN, one row a BIN with its revenue in one column a month (as in the RevTime array).
DROP DATABASE IF EXISTS dms;
CREATE DATABASE dms;
USE dms;

CREATE TABLE BIN (
    Bin VARCHAR(20) PRIMARY KEY,
    Division VARCHAR(50),
    Circle VARCHAR(50),
    Area VARCHAR(50),
    Category VARCHAR(50),
    Bin_Name VARCHAR(100),
    Address VARCHAR(200),
    Comments VARCHAR(200),
    Latitude DOUBLE,
    Longitude DOUBLE
);

INSERT INTO BIN VALUES
    ('000123456-0101', 'Gulshan', 'Circle-1', 'Banani', 'Trader', 'Banani Traders', 'Road 11, Banani', 'Retail', 23.7937, 90.4066),
    ('000234567-0101', 'Gulshan', 'Circle-2', 'Gulshan-1', 'Manufacturer', 'Gulshan Foods', 'Gulshan Avenue', 'Bakery', 23.7808, 90.4162),
    ('000345678-0102', 'Motijheel', 'Circle-3', 'Dilkusha', 'Importer', 'Dilkusha Imports', 'Dilkusha C/A', 'Electronics', 23.7279, 90.4185);

CREATE TABLE All_BIN (
    Row_id INT AUTO_INCREMENT PRIMARY KEY,
    Division VARCHAR(50),
    Circle VARCHAR(50),
    Area VARCHAR(50),
    Bin_Name VARCHAR(100),
    M2007 INT NOT NULL DEFAULT 0,
    M2008 INT NOT NULL DEFAULT 0,
    M2009 INT NOT NULL DEFAULT 0,
    M2010 INT NOT NULL DEFAULT 0,
    M2011 INT NOT NULL DEFAULT 0,
    M2012 INT NOT NULL DEFAULT 0
);

INSERT INTO All_BIN (Division, Circle, Area, Bin_Name, M2007, M2008, M2009, M2010, M2011, M2012) VALUES
    ('Gulshan', 'Circle-1', 'Banani', 'Banani Traders', 4000, 4200, 12000, 0, 3900, 4100),
    ('Gulshan', 'Circle-2', 'Gulshan-1', 'Gulshan Foods', 0, 1500, 0, 2000, 0, 1800),
    ('Motijheel', 'Circle-3', 'Dilkusha', 'Dilkusha Imports', 9000, 8800, 7500, 9100, 8700, 0),
    ('Dhanmondi', 'Circle-2', 'Kalabagan', 'Kalabagan Pharmacy', 1200, 0, 3000, 1100, 0, 1300),
    ('Uttara', 'Circle-1', 'Sector-7', 'Sector Seven Garments', 5000, 5100, 5000, 0, 4800, 5200);
