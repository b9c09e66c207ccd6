package adapter.exceptions;

import javax.ejb.ApplicationException;

/**
 * Erro que a biblioteca informa aos seus chamadores. Chega ao chamador de um EJB como ela
 * mesma e a transação é desfeita.
 */
@ApplicationException(rollback = true)
public class AdapterErrorException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public AdapterErrorException(String message) {
        super(message);
    }

    public AdapterErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
