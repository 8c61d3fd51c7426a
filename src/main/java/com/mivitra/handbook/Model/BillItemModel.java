/*
 * Holds one line of a bill as a plain data object: quantity, unit name and amount as text, plus a
 * numeric timestamp and a text creation time. The empty constructor is the form that reflective
 * mappers such as Firestore's need, and the full constructor builds a line by hand with every
 * field.
 */
package com.mivitra.handbook.Model;

/**
 * A "billItem" document: one line of the bill billId, for the party itemId. id is the document
 * id, set by code.
 */
public class BillItemModel {
    private String id;
    private String billId;
    private String itemId;
    private String uId;
    private String title;
    /**
     * qty and amount are stored as text, so any code that sums or multiplies them has to parse
     * them first.
     */
    private String qty;
    private String qtyName;
    private String amount;
    private long tStamp;
    private String aDt;

    public BillItemModel() {
    }

    public BillItemModel(String id, String billId, String itemId, String uId, String title, String qty, String qtyName, String amount, long tStamp, String aDt) {
        this.id = id;
        this.billId = billId;
        this.itemId = itemId;
        this.uId = uId;
        this.title = title;
        this.qty = qty;
        this.qtyName = qtyName;
        this.amount = amount;
        this.tStamp = tStamp;
        this.aDt = aDt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getuId() {
        return uId;
    }

    public String getTitle() {
        return title;
    }

    public String getQty() {
        return qty;
    }

    public String getQtyName() {
        return qtyName;
    }

    public String getAmount() {
        return amount;
    }
}
