package adapter.dao;

import java.util.List;

/**
 * Operações básicas de persistência de uma entidade.
 *
 * @param <K> tipo da chave
 * @param <E> tipo da entidade
 */
public interface Dao<K, E> {

    void gravar(E entity);

    E editar(E entity);

    void remover(E entity);

    E findById(K id);

    List<E> namedQuery(String namedQuery);

    List<E> findAll();
}
