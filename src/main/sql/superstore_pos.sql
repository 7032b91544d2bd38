-- The tables of a branch's point-of-sale database (superstore_pos) that the price check reads.
CREATE TABLE tbl_stockitm (
    Stk_Stkid integer PRIMARY KEY,
    stk_desc varchar(200),
    stk_barcode1 varchar(50),
    stk_barcode2 varchar(50),
    stk_1slpricelc numeric(12, 2)
);

-- further barcodes that stand for an item
CREATE TABLE tbl_BarcodeSyn (
    Bsy_Stkid integer NOT NULL REFERENCES tbl_stockitm (Stk_Stkid),
    Bsy_Barcode varchar(50) NOT NULL
);
