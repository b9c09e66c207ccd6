/*
 * Concrete JpaDao for Cliente over an EntityManager supplied by the caller, who also owns its
 * transactions and closing.
 */
package adapter.dao;

import com.uaihebert.uaicriteria.UaiCriteria;

import javax.persistence.EntityManager;

/**
 * DAO de teste, no papel dos DAOs da aplicação.
 */
public class ClienteDao extends JpaDao<Long, Cliente> {

    private static final long serialVersionUID = 1L;

    private final EntityManager entityManager;

    public ClienteDao(EntityManager entityManager) {
        this.entityManager = entityManager;
        // Tells the inherited code which entity class it works on.
        this.entityClass = Cliente.class;
    }

    @Override
    protected EntityManager getEntityManager() {
        return entityManager;
    }

    @Override
    public void filterDefaultSearchQuery(UaiCriteria<Cliente> uaiCriteria, String textQuery) {
        // Wraps the search text in % so nome matches when it contains the text anywhere; "na"
        // finds Ana and Bruna.
        uaiCriteria.andStringLike("nome", "%" + textQuery + "%");
    }
}
