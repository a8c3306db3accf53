/*
 * Parses a cart status reply: a list of errors (each a CreateCartError name with a description),
 * the cart status and an invoice number. getError always returns null and isDataValid always
 * returns true, so failures surface only through getErrors and getStatus, which callers must
 * inspect.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.main.account.orders.status.OrderCartStatus;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.errors.CreateCartError;

import java.io.Serializable;
import java.util.List;

public class GetStatusCartWrapper extends BaseWrapper<CommonUnknownError> {

    private static final long serialVersionUID = -8416579976528012103L;

    private List<CreateCartErrorWithDescription> Errors;

    private OrderCartStatus Status;

    private String InvoiceNumber;

    public OrderCartStatus getStatus() {
        return Status;
    }

    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    public List<CreateCartErrorWithDescription> getErrors() {
        return Errors;
    }

    @Override
    protected CommonUnknownError getError() {
        return null;
    }

    @Override
    protected CommonUnknownError getUnknownError() {
        return CommonUnknownError.Unknown;
    }

    @Override
    protected boolean isDataValid() {
        return true;
    }



    /**
     * A static nested class, so it can be created without an enclosing wrapper. setName lets a
     * caller replace the parsed name, while Description stays read-only.
     */
    public static class CreateCartErrorWithDescription implements Serializable {

        private static final long serialVersionUID = -1636738515787373356L;

        private CreateCartError Name;
        private String Description;

        public CreateCartError getName() {
            return Name;
        }

        public String getDescription() {
            return Description;
        }

        public void setName(CreateCartError name) {
            Name = name;
        }
    }
}
