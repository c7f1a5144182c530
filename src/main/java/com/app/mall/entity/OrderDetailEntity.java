/*
 * Holds one order as a plain data record. It keeps identifiers, type, status and channel as text,
 * amounts (total, coupon, paid-up) as doubles, a success flag with an error message, and the
 * sub-orders as OrderChild items. Every method only reads or writes a single field. No totals are
 * computed and no field is checked against another; for example, paidupAmount is not derived from
 * totalAmount and couponAmount here. Lists are kept by reference and are null until set.
 */
package com.app.mall.entity;

import java.util.List;

public class OrderDetailEntity {
    /**
     * Dates and times are kept as the strings received; nothing here parses or validates them.
     */
    private String bizDate;
    private String channelCode;
    private double couponAmount;
    private String createTime;
    private String errorMsg;
    /**
     * Ids are doubles, so whole numbers are exact only up to 2^53 (9007199254740992). Larger
     * values round to a nearby double, and printing one gives a form such as 12345.0 rather than
     * 12345.
     */
    private double id;
    /**
     * The accessors are isSuccess and setSuccess, so JavaBeans-style tools see a property named
     * success.
     */
    private boolean isSuccess;
    private List<OrderChild> orderDetails;
    private String orderNumber;
    private String orderStatus;
    private String orderType;
    private double paidupAmount;
    private String sellerName;
    private double stuId;
    /**
     * Like the other amounts, this is a double. Values such as 0.1 have no exact binary form, so
     * sums can carry tiny rounding differences.
     */
    private double totalAmount;

    /**
     * One line of the order. It holds the item's id, title and price, the line amount and insured
     * amount, the sub-order id, serial number and status, and the two flags canChangeOrder and
     * canComplain.
     */
    public static class OrderChild {
        private double amount;
        private boolean canChangeOrder;
        private boolean canComplain;
        private double insureAmount;
        private double itemId;
        /**
         * itemPrice and amount are separate fields; amount is not computed from itemPrice here.
         */
        private double itemPrice;
        private String itemTitle;
        /**
         * ordId is stored independently; nothing here makes it equal the enclosing order's id.
         */
        private double ordId;
        private double subOrderId;
        private String subOrderSerialNo;
        private String subOrderStatus;

        public double getAmount() {
            return this.amount;
        }

        public double getInsureAmount() {
            return this.insureAmount;
        }

        public double getItemId() {
            return this.itemId;
        }

        public double getItemPrice() {
            return this.itemPrice;
        }

        public String getItemTitle() {
            return this.itemTitle;
        }

        public double getOrdId() {
            return this.ordId;
        }

        public double getSubOrderId() {
            return this.subOrderId;
        }

        public String getSubOrderSerialNo() {
            return this.subOrderSerialNo;
        }

        public String getSubOrderStatus() {
            return this.subOrderStatus;
        }

        /**
         * The boolean getters use the is prefix with the full field name, giving bean properties
         * canChangeOrder and canComplain.
         */
        public boolean isCanChangeOrder() {
            return this.canChangeOrder;
        }

        public boolean isCanComplain() {
            return this.canComplain;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCanChangeOrder(boolean canChangeOrder) {
            this.canChangeOrder = canChangeOrder;
        }

        public void setCanComplain(boolean canComplain) {
            this.canComplain = canComplain;
        }

        public void setInsureAmount(double insureAmount) {
            this.insureAmount = insureAmount;
        }

        public void setItemId(double itemId) {
            this.itemId = itemId;
        }

        public void setItemPrice(double itemPrice) {
            this.itemPrice = itemPrice;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public void setOrdId(double ordId) {
            this.ordId = ordId;
        }

        public void setSubOrderId(double subOrderId) {
            this.subOrderId = subOrderId;
        }

        public void setSubOrderSerialNo(String subOrderSerialNo) {
            this.subOrderSerialNo = subOrderSerialNo;
        }

        public void setSubOrderStatus(String subOrderStatus) {
            this.subOrderStatus = subOrderStatus;
        }
    }

    public String getBizDate() {
        return this.bizDate;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public double getCouponAmount() {
        return this.couponAmount;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public double getId() {
        return this.id;
    }

    public List<OrderChild> getOrderDetails() {
        return this.orderDetails;
    }

    public String getOrderNumber() {
        return this.orderNumber;
    }

    public String getOrderStatus() {
        return this.orderStatus;
    }

    public String getOrderType() {
        return this.orderType;
    }

    public double getPaidupAmount() {
        return this.paidupAmount;
    }

    public String getSellerName() {
        return this.sellerName;
    }

    public double getStuId() {
        return this.stuId;
    }

    public double getTotalAmount() {
        return this.totalAmount;
    }

    public boolean isSuccess() {
        return this.isSuccess;
    }

    public void setBizDate(String bizDate) {
        this.bizDate = bizDate;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setId(double id) {
        this.id = id;
    }

    /**
     * Stores the given list itself, so later additions to it appear through getOrderDetails.
     */
    public void setOrderDetails(List<OrderChild> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPaidupAmount(double paidupAmount) {
        this.paidupAmount = paidupAmount;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setStuId(double stuId) {
        this.stuId = stuId;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
