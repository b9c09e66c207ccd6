/*
 * Generic JPA data-access base for an entity type E keyed by K: subclasses supply the
 * EntityManager and set entityClass, which the queries and error messages use. Write methods
 * persist, merge or remove and then flush at once, so database errors surface inside the call
 * rather than at commit. Reads go through find, JPQL built from the entity's simple class name, or
 * UaiCriteria for paging and ordering, and most failures are rewrapped as AdapterErrorException.
 * findAllDto returns rows as maps through an EclipseLink result-type hint.
 */
package adapter.dao;

import adapter.exceptions.AdapterErrorException;
import adapter.util.StringUtils;

import com.uaihebert.uaicriteria.UaiCriteria;
import com.uaihebert.uaicriteria.UaiCriteriaFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.FlushModeType;
import javax.persistence.NoResultException;
import javax.persistence.Query;

public abstract class JpaDao<K, E> implements Dao<K, E>, Serializable {

    private static final long serialVersionUID = 1L;

    private static final String ECLIPSELINK_RESULT_TYPE = "eclipselink.result-type";
    private static final String MAP = "Map";

    protected abstract EntityManager getEntityManager();

    /**
     * Not assigned in this class; a subclass must set it before any query, since query strings and
     * error messages call getSimpleName on it.
     */
    protected Class<E> entityClass;

    @Override
    public void gravar(E entity) {
        getEntityManager().persist(entity);
        getEntityManager().flush();
    }

    @Override
    public E editar(final E entity) {
        E entityM = getEntityManager().merge(entity);
        getEntityManager().flush();
        return entityM;
    }

    public E editarFlushCommit(final E entity) {
        E entityM = getEntityManager().merge(entity);
        // Switches the manager's flush mode to COMMIT before flushing; the mode stays set for
        // later queries on the same EntityManager.
        getEntityManager().setFlushMode(FlushModeType.COMMIT);
        getEntityManager().flush();
        return entityM;
    }

    @Override
    public void remover(final E entity) {
        // remove needs a managed instance, so a detached entity is merged first and the managed
        // copy is the one removed.
        getEntityManager().remove(getEntityManager().merge(entity));
        getEntityManager().flush();
    }

    @Override
    public E findById(final K id) {

        try {
            return getEntityManager().find(entityClass, id);
        } catch (Exception e) {
            throw new AdapterErrorException("Erro ao consultar " + entityClass.getSimpleName() + " pelo id.", e);
        }
    }

    public E findByIdDetach(final K id) {

        try {
            // An unknown id gives null, which is returned without detaching.
            E entity = getEntityManager().find(entityClass, id);
            if (entity != null) {
                getEntityManager().detach(entity);
            }
            return entity;
        } catch (Exception e) {
            throw new AdapterErrorException("Erro ao consultar " + entityClass.getSimpleName() + " pelo id.", e);
        }
    }

    @Override
    public List<E> namedQuery(String namedQuery) {
        try {
            // getResultList gives an empty list when nothing matches; the NoResultException branch
            // also yields an empty list, and other exceptions pass through unwrapped.
            return getEntityManager()
                    .createNamedQuery(namedQuery, entityClass)
                    .getResultList();
        } catch (NoResultException e) {
            return new ArrayList<E>();
        }
    }

    @Override
    public List<E> findAll() {
        try {

            // The JPQL uses the entity's simple class name, so this works only when the JPA entity
            // name matches it.
            return getEntityManager().createQuery("select o from " + entityClass.getSimpleName() + " o", entityClass).getResultList();
        } catch (Exception ex) {
            throw new AdapterErrorException("Erro ao listar " + entityClass.getSimpleName() + ".", ex);
        }
    }

    public List<E> findAll(int atual, int limit, String order, String coluna) {
        return findAll(atual, limit, order, coluna, "");
    }

    public List<E> findAll(int atual, int limit, String order, String coluna, String textQuery) {
        try {

            UaiCriteria<E> uaiCriteria = UaiCriteriaFactory.createQueryCriteria(getEntityManager(), entityClass);
            // atual is a zero-based page index: atual 2 with limit 20 skips 40 rows and returns at
            // most 20.
            uaiCriteria.setFirstResult(atual * limit);
            uaiCriteria.setMaxResults(limit);

            // A null or blank textQuery skips filtering; otherwise the trimmed text goes to the
            // filterDefaultSearchQuery hook that subclasses override.
            if (textQuery != null && textQuery.trim().length() > 0) {
                filterDefaultSearchQuery(uaiCriteria, textQuery.trim());
            }

            if (order != null) {
                // Only the exact, case-sensitive string DESC sorts descending; any other non-null
                // value, such as desc, sorts ascending, and a null order ignores coluna entirely.
                if (order.equals("DESC")) {
                    uaiCriteria.orderByDesc(coluna);
                } else {
                    uaiCriteria.orderByAsc(coluna);
                }
            }

            return uaiCriteria.getResultList();
        } catch (RuntimeException e) {
            throw new AdapterErrorException("Erro ao listar " + entityClass.getSimpleName() + ".", e);
        }
    }

    /**
     * Ponto de extensão para aplicar o filtro de busca textual; por padrão não filtra.
     */
    public void filterDefaultSearchQuery(UaiCriteria<E> uaiCriteria, String textQuery) {
    }

    public Long count() {
        try {
            // Counts distinct entities across the whole table; a JPQL count yields a Long, hence
            // the cast.
            return (Long) getEntityManager().createQuery("SELECT count(DISTINCT t) FROM " + entityClass.getSimpleName() + " t").getSingleResult();
        } catch (Exception ex) {
            throw new AdapterErrorException("Erro ao contar " + entityClass.getSimpleName() + ".", ex);
        }
    }

    public List<Map<String, Object>> findAllDto(List<String> atributos, List<String> atributosValidos) {
        // Every requested attribute must appear in atributosValidos, so only listed names reach
        // the concatenated JPQL.
        if (validaAtributos(atributos, atributosValidos)) {
            String sql = "SELECT ";
            for (int i = 0; i < atributos.size(); i++) {
                String attr = atributos.get(i);
                // Prefixes each name with the alias in place, so the caller's list is changed:
                // [nome, cpf] becomes [t.nome, t.cpf].
                atributos.set(i, "t." + attr);
            }
            sql += StringUtils.implode(" , ", atributos);
            sql += " FROM " + entityClass.getSimpleName() + " t";
            Query q = getEntityManager().createQuery(sql);
            // With the EclipseLink result-type hint set to Map, each row comes back as a Map,
            // which the unchecked List<Map> return relies on.
            q.setHint(ECLIPSELINK_RESULT_TYPE, MAP);
            return q.getResultList();
        }

        // Reached when any requested attribute is missing from atributosValidos.
        throw new AdapterErrorException("Foi informado algum parametro inválido para a consulta de DTO. ");

    }

    /**
     * Returns false at the first attribute not found in atributosValidos; an empty atributos list
     * returns true.
     */
    private Boolean validaAtributos(List<String> atributos, List<String> atributosValidos) {
        for (String attr : atributos) {
            if (!atributosValidos.contains(attr)) {
                return false;
            }
        }
        return true;
    }

}
